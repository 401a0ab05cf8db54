// Part of the Firestore stand-in (see FirebaseFirestore): documents by id, each a map of fields.
package com.google.firebase.firestore;

import java.util.LinkedHashMap;

public class CollectionReference extends Query {
    CollectionReference() {
        super(new LinkedHashMap<>(), fields -> true);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(documents, documentPath);
    }
}

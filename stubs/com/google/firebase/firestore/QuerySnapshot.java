// Part of the Firestore stand-in (see FirebaseFirestore): the documents that a query matched.
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuerySnapshot {
    private final List<Map<String, Object>> documents;

    QuerySnapshot(List<Map<String, Object>> documents) {
        this.documents = documents;
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    /** Makes a new instance for each document and fills its fields of the same names. */
    public <T> List<T> toObjects(Class<T> valueType) {
        List<T> objects = new ArrayList<>();
        try {
            for (Map<String, Object> fields : documents) {
                T object = valueType.getDeclaredConstructor().newInstance();
                for (Field field : valueType.getDeclaredFields()) {
                    if (fields.containsKey(field.getName())) {
                        field.setAccessible(true);
                        field.set(object, DocumentReference.copy(fields.get(field.getName())));
                    }
                }
                objects.add(object);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        return objects;
    }
}

// Part of the Firestore stand-in (see FirebaseFirestore): writes one document's fields.
package com.google.firebase.firestore;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentReference {
    private final Map<String, Map<String, Object>> documents;
    private final String id;

    DocumentReference(Map<String, Map<String, Object>> documents, String id) {
        this.documents = documents;
        this.id = id;
    }

    /** Stores the values of the object's getters, so getNumber() becomes the field "number". */
    public void set(Object data) {
        Map<String, Object> fields = new HashMap<>();
        try {
            for (Method method : data.getClass().getMethods()) {
                String name = method.getName();
                if (name.startsWith("get") && name.length() > 3 && method.getParameterCount() == 0
                        && method.getDeclaringClass() != Object.class) {
                    fields.put(Character.toLowerCase(name.charAt(3)) + name.substring(4), copy(method.invoke(data)));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        documents.put(id, fields);
    }

    /** Changes one field of an existing document; a missing document is left missing. */
    public void update(String field, Object value) {
        Map<String, Object> fields = documents.get(id);
        if (fields != null) fields.put(field, copy(value));
    }

    /** Lists are stored as copies, as the real store keeps what was sent, not the caller's list. */
    static Object copy(Object value) {
        return value instanceof List ? new ArrayList<>((List<?>) value) : value;
    }
}

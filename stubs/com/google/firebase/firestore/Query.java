// Part of the Firestore stand-in (see FirebaseFirestore): a filter over one collection's documents.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

public class Query {
    final Map<String, Map<String, Object>> documents;
    private final Predicate<Map<String, Object>> filter;

    Query(Map<String, Map<String, Object>> documents, Predicate<Map<String, Object>> filter) {
        this.documents = documents;
        this.filter = filter;
    }

    public Query whereEqualTo(String field, Object value) {
        // A document lacking the field matches a null value here; Firestore leaves such documents
        // out.
        return new Query(documents, filter.and(fields -> Objects.equals(fields.get(field), value)));
    }

    public Task<QuerySnapshot> get() {
        List<Map<String, Object>> matching = new ArrayList<>();
        for (Map<String, Object> fields : documents.values()) {
            if (filter.test(fields)) matching.add(new HashMap<>(fields));
        }
        return new Task<>(new QuerySnapshot(matching));
    }
}

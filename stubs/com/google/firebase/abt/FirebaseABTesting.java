package com.google.firebase.abt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stands for Firebase A/B Testing, whose experiments Remote Config replaces on activation. It
 * keeps them here; c (replaceAllExperiments) refuses a list in which an experiment lacks its ids.
 */
public final class FirebaseABTesting {
    private List<Map<String, String>> experiments = new ArrayList<>();

    public synchronized void c(List<Map<String, String>> replacement) throws AbtException {
        for (Map<String, String> experiment : replacement) {
            // Only the two ids are checked; the library also requires experimentStartTime,
            // triggerTimeoutMillis and timeToLiveMillis.
            if (!experiment.containsKey("experimentId") || !experiment.containsKey("variantId")) {
                throw new AbtException("The experiment info map lacks experimentId or variantId: " + experiment);
            }
        }
        experiments = new ArrayList<>(replacement);
    }

    public synchronized List<Map<String, String>> getExperiments() {
        return experiments;
    }
}

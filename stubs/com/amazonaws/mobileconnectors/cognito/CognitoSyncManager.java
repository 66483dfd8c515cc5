// Stand-in for Amazon Cognito Sync (com.amazonaws.mobileconnectors.cognito, aws-android-sdk-cognito), which is
// not served: only the members this project calls. Datasets are kept in this process's memory, per identity
// (the provider's cached identity id, "unknown" before it has one), and are never synchronized with the
// service.
package com.amazonaws.mobileconnectors.cognito;

import android.content.Context;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CognitoSyncManager {

    private static final String UNKNOWN_IDENTITY_ID = "unknown";

    /** Identity id, then dataset name: the local store every manager of the process shares. */
    private static final Map<String, Map<String, Dataset>> DATASETS = new ConcurrentHashMap<>();

    private final CognitoCachingCredentialsProvider provider;

    public CognitoSyncManager(Context context, Regions region, CognitoCachingCredentialsProvider provider) {
        if (context == null || provider == null) {
            throw new IllegalArgumentException("context and provider can't be null");
        }
        this.provider = provider;
    }

    public Dataset openOrCreateDataset(String datasetName) {
        if (datasetName == null || datasetName.isEmpty()) {
            throw new IllegalArgumentException("Invalid dataset name");
        }
        String identityId = provider.getCachedIdentityId();
        Map<String, Dataset> datasets = DATASETS.computeIfAbsent(
                identityId != null ? identityId : UNKNOWN_IDENTITY_ID, id -> new ConcurrentHashMap<>());
        return datasets.computeIfAbsent(datasetName, name -> new MapDataset());
    }

    private static final class MapDataset implements Dataset {
        private final Map<String, String> records = new HashMap<>();

        @Override
        public synchronized String get(String key) {
            return records.get(key);
        }

        @Override
        public synchronized void put(String key, String value) {
            records.put(key, value);
        }
    }
}

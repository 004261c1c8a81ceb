package com.google.firebase.remoteconfig.internal;

/** Stands for Remote Config's ConfigFetchHandler; only its response type is named here. */
public final class a_2 {
    private a_2() {
    }

    /** Stands for ConfigFetchHandler.FetchResponse, the answer of one fetch, handed on whole. */
    public static final class a_3 {
    }
}

package com.google.firebase.abt;

/** Stands for Firebase A/B Testing's exception for experiments it cannot take. */
public class AbtException extends Exception {
    public AbtException(String message) {
        super(message);
    }
}

/*
 * Pairs two row kinds with fixed int codes, 1 and 2, which are read through the public value
 * field.
 */
package com.lanrafen.chat.feature.group.create.fragment.adapter.model;

public enum MultiType {
    SECTION(1),
    CONTACT(2);

    public int value;

    MultiType(int value) {
        this.value = value;
    }
}

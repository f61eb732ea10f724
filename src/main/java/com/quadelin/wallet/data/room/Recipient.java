/*
 * Holds one saved recipient: a row id, a name and an address. All three are fixed at construction
 * and kept without checks.
 */
package com.quadelin.wallet.data.room;

/**
 * A row of recipient_table.
 */
public final class Recipient {
    private final int id;
    private final String name;
    private final String address;

    public Recipient(int id, String name, String address) {
        this.id = id;
        this.name = name;
        this.address = address;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}

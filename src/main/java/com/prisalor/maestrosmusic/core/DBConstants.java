/*
 * Keeps the database file name and schema version as shared constants.
 */
package com.prisalor.maestrosmusic.core;

public class DBConstants {

    public static final String DB_NAME = "maestrosmusic.db";
    public static final int DB_VERSION = 1;
}

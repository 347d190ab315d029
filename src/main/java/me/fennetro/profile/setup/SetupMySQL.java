/*
 * Creates the users table when constructed, through the MySQL handle that Main provides.
 */
package me.fennetro.profile.setup;

import me.fennetro.profile.Main;

public class SetupMySQL {

    public SetupMySQL() {
        // IF NOT EXISTS makes repeat runs harmless but leaves an existing table's columns
        // unchanged; uuid is UNIQUE, so each uuid can hold only one row.
        Main.getMySQL().update("CREATE TABLE IF NOT EXISTS users (" +
                "id INT(11) NOT NULL AUTO_INCREMENT," +
                "uuid VARCHAR(50) NOT NULL UNIQUE," +
                "name VARCHAR(50) NOT NULL," +
                "age VARCHAR(100) NOT NULL," +
                "country VARCHAR(50) NOT NULL," +
                "youtube VARCHAR(100) NOT NULL," +
                "description VARCHAR(100) NOT NULL," +
                "contact VARCHAR(75) NOT NULL," +
                "PRIMARY KEY (id))");
    }
}

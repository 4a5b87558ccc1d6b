/*
 * One static list visible to every screen; it stays null until something assigns it.
 */
package app.data;

import java.util.List;

import app.model.Notice;

/**
 * Data shared across screens for the life of the process.
 */
public class SharedData {
    public static List<Notice> notices;
}

/*
 * Base that binds an object to its Path; setPath registers this object on the path, replacing
 * whatever object the path held before.
 */
package com.taltevo.android.message.conversation.data;

/**
 * An object held in memory under its Path.
 */
public class PathObject {

    public transient Path path;

    public PathObject() {
    }

    public PathObject(Path path) {
        setPath(path);
    }

    public Path getPath() {
        return path;
    }

    public void setPath(Path path) {
        this.path = path;
        if (path != null) {
            path.setObject(this);
        }
    }
}

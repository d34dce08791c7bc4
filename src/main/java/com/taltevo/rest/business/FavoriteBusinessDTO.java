/*
 * Pairs an id with a favoriteFlag byte; nothing here checks the flag's value, so any byte, or
 * null, is accepted.
 */
package com.taltevo.rest.business;

public class FavoriteBusinessDTO {
    public Byte favoriteFlag;
    public Long id;
    
    public FavoriteBusinessDTO() {
        super();
    }

    public Byte getFavoriteFlag() {
        return favoriteFlag;
    }

    public Long getId() {
        return id;
    }

    public void setFavoriteFlag(Byte favoriteFlag) {
        this.favoriteFlag = favoriteFlag;
    }

    public void setId(Long id) {
        this.id = id;
    }
}

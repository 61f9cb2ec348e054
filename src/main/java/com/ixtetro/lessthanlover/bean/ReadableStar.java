/*
 * Moment subtype that adds a read flag and a board position. It keeps its own id in starId by
 * overriding getId and setId. convertStar copies a Moment's fields into a given star and marks it
 * unread.
 */
package com.ixtetro.lessthanlover.bean;

import com.ixtetro.lover.model.Moment;

public class ReadableStar extends Moment {
    long starId;
    boolean read;
    BoardPosition position;

    /**
     * Copies id, comments, content, down and up ids, user id, time and add time from moment into
     * star and returns that same star. The position is left as it was. The copied id goes through
     * the setId override, so it lands in starId.
     */
    public static ReadableStar convertStar(ReadableStar star,Moment moment){
        star.setId(moment.getId());
        star.setComments(moment.getComments());
        star.setContent(moment.getContent());
        star.setDownIds(moment.getDownIds());
        star.setUpIds(moment.getUpIds());
        star.setUser_id(moment.getUser_id());
        star.setTime(moment.getTime());
        star.setAddTime(moment.getAddTime());
        star.setRead(false);
        return star;
    }

    /**
     * Both id reads and id writes go through starId, so this override and setId must stay paired.
     */
    @Override
    public long getId() {
        return starId;
    }

    public BoardPosition getPosition() {
        return position;
    }

    public boolean isRead() {
        return read;
    }

    @Override
    public void setId(long id) {
        this.starId = id;
    }

    public void setPosition(BoardPosition position) {
        this.position = position;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}

/*
 * Declares confession and comment operations, each keyed by the acting user's id. None returns a
 * value: every method takes its own listener, which receives the result code and any data.
 */
package com.ixtetro.lover.api;

public interface ConfessionApi {
	void upConfession(long userId, long confessionId, UpConfessionListener listener);

	void downConfession(long userId, long confessionId, DownConfessionListener listener);

	void getMyConfession(long userId, int showReadDetail, GetConfessionsListener listener);

	void postConfession(long userId, String text, PostConfessionListener listener);

	void upComment(long userId, long commentId, UpCommentListener listener);

	void downComment(long userId, long commentId, DownCommentListener listener);

	void commentConfession(long userId, long confessionId, String comment, CommentConfessionListener listener);

	void getRandomConfession(long userId, RandomConfessionListener listener);

	void deleteConfession(long userId, long confessionId, DeleteConfessionListener listener);

	/**
	 * Paged by pageIndex and delivered through the same list listener type as getMyConfession and
	 * getCircleConfession.
	 */
	void getReadConfession(long userId, int pageIndex, GetConfessionsListener listener);

	void getCircleConfession(long userId, GetConfessionsListener listener);
}

// Stand-in for com.like.OnLikeListener of the LikeButton library (not served by any registry): told
// when a tap turns the button to liked or back to not liked.
package com.like;

public interface OnLikeListener {

    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}

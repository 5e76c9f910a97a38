package com.jalletia.ofxontrack.utils.interfaces;

/**
 * The item and position arguments share one type parameter T.
 */
public interface OnItemClickListener<T> {
    void onItemClick(T item, T position);
}

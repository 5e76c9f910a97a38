package com.jalletia.ofxontrack.utils.interfaces;

/**
 * The item and view arguments share one type parameter T.
 */
public interface OnItemClickListener<T> {
    void onItemClick(T item, T view);
}

package com.lannedor.facotry;

/**
 * Type of AdByView's factory field; AdAdapter does the dispatch itself, so nothing here is called.
 */
public class AdapterFactory {
}

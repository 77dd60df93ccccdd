package com.tickaroo.tikxml.annotation;

/**
 * The mode on how to scan for annotations.
 */
public enum ScanMode {
    /**
     * The default mode is a mixture of {@link #COMMON_CASE} and the {@link #ANNOTATIONS_ONLY}.
     */
    DEFAULT,
    /**
     * Just scans for common cases. Other annotations will be skipped.
     */
    COMMON_CASE,
    /**
     * Just scans for existing annotations and skips everything on which no annotation is found.
     */
    ANNOTATIONS_ONLY
}

// Stand-in for GuideView (com.guideview): a small working replacement written from the app's calls.
package com.guideview;

/** Shape of the lit area around a target. */
public enum LightType {
    Rectangle
}

// Stand-in for the NiceVideoPlayer fork: a small working replacement written from the app's calls.
package com.xiao.nicevideoplayers;

public interface IViedeoCompleteListeners {
    void videoComplete();
}

// Stand-in for the Baidu Map SDK: the coordinate systems it accepts (the stand-in works in BD09LL throughout).
package com.baidu.mapapi;

public enum CoordType {
    BD09LL, GCJ02
}

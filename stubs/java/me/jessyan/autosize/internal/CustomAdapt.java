// Stand-in for AndroidAutoSize's CustomAdapt (me.jessyan.autosize), which no registry here serves: the
// screens declare their design size through it; without the library nothing rescales them.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}

// Stand-in for the StartApp SDK, which no registry here serves: see README.
package com.startapp.android.publish;

public class Ad {
}

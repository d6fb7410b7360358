/*
 * Maps each text key to a remote name and a local resource id.
 */
package com.minoza.axdroid.library.interfaces;

public interface IAxLangResourceKey {
	    String remoteRes();
	    int localRes();

}

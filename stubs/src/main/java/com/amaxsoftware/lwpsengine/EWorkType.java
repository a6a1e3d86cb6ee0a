// Stand-in for the engine (not to be had).
package com.amaxsoftware.lwpsengine;

public enum EWorkType {
	FREE, PRO
}

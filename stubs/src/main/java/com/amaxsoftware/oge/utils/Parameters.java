// Stand-in for the engine (not to be had): nothing here reads parameters.
package com.amaxsoftware.oge.utils;

public class Parameters {
}

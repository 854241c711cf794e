// Stand-in for AndEngine (stubs/): text alignment.
package org.andengine.util;

public enum HorizontalAlign {
	LEFT
}

/*
 * Groups two nested enums: plot point connection styles and plot display modes.
 */
package com.galbero.fgen.view;

public class PlotEnum {
	public enum ConnectionTypeEnum {
		LINE, RIGHT_ANGLE;
	}

	public static enum PlotDisplayModeEnum {
		FULL_VIEW, OFFSET_VIEW, HAIKUI_VIEW
	}
}

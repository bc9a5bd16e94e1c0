/*
 * Holds one fixed aspect ratio and, when applied to a restriction model, writes it into that
 * model's settings through settingsOf; toString reports the ratio as readable text.
 */
package layout.restriction;

import app.table.KeyWord;
import layout.restriction.shape.RestrictionModel;

class AspectRatioRestriction extends Restriction
{
	private final double ratio;

	AspectRatioRestriction(double value) {
		super();
		this.ratio = value;
	}

	void applyTo(RestrictionModel model)	{
		settingsOf(model).setAspectRatio(ratio);
	}

	public String toString() {
		long key = TAG_KEY ^ 0x3ecedfd7f7b6L;
		return new StringBuffer().append(
				"Aspect Ratio OutputRestriction ").append(ratio).toString();
	}

	private final static long TAG_KEY = KeyWord.createKey(9104411282666322383L, 1719808405331939558L, null).mix(135997042092590L);
}

/*
 * One shared comparator wrapping a Collator for the default locale, used to sort app labels.
 */
package velnonix.commonfuncs;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders app labels in the locale's order.
 */
public final class LabelComparator implements Comparator<String> {
	private static final LabelComparator instance = new LabelComparator();
	/**
	 * Locale-aware, so "alpha" sorts before "Zeta", where String.compareTo would put "Zeta" first
	 * because 'Z' is 90 and 'a' is 97.
	 */
	private final Collator collator = Collator.getInstance();

	public static LabelComparator getInstance() {
		return instance;
	}

	@Override
	public final int compare(String first, String second) {
		return collator.compare(first, second);
	}
}

/*
 * Holds one package-visible static switch, false until some code sets it.
 */
package app.layout.options;

class FeatureFlags {
	static boolean enabled;
}

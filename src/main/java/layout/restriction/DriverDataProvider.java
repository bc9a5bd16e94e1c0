package layout.restriction;

import b.f.e;

/** Tells which LayoutDriver prepared the graph: the driver, whatever the key. */
class DriverDataProvider implements e {
	private final LayoutDriver driver;

	DriverDataProvider(LayoutDriver driver) {
		this.driver = driver;
	}

	public Object get(Object key) {
		return driver;
	}

	public boolean getBool(Object key) {
		return driver != null;
	}
}

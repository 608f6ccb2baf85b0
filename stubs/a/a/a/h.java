// Stand-in for the SOAP client's SOAP object (a.a.a.h): a named request or response with its properties.
package a.a.a;

import java.util.ArrayList;

public class h {
	private final ArrayList<Object> values = new ArrayList<Object>();

	public h(String namespace, String name) {
	}

	/**
	 * The property name is dropped here; a real SOAP object keeps it with the value.
	 */
	public h b(String name, Object value) {
		values.add(value);
		return this;
	}

	public Object a(int index) {
		return values.get(index);
	}
}

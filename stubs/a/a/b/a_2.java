// Stand-in for the SOAP client's HTTP transport (a.a.b.a_2) and the licence service behind it.
// It calls no address and always refuses: the response's property 0 is "0" (no such record).
package a.a.b;

import a.a.a.h;
import a.a.a.j;

public class a_2 {
	public a_2(String url) {
	}

	public void a(String action, j envelope) throws Exception {
		envelope.a_3 = new h(null, null).b("result", "0");
	}
}

// Stand-in for the SOAP client's envelope (a.a.a.j): b the request, p the .NET flag, a_3 the response.
package a.a.a;

public class j {
	public Object b;
	public boolean p;
	public Object a_3;
}

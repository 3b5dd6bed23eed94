package device;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the GL renderer, a device: a GL10 that draws nothing and records every call with
 * its arguments, so that a run or a test can see what a frame uploaded to which texture.
 */
public class RecordingGL10 implements InvocationHandler {
	private final List<String> names = new ArrayList<String>();
	private final List<Object[]> arguments = new ArrayList<Object[]>();

	public final GL10 gl = (GL10) java.lang.reflect.Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, this);

	@Override
	public synchronized Object invoke(Object proxy, Method method, Object[] args) {
		names.add(method.getName());
		arguments.add(args);
		return null;
	}

	/** The arguments of each recorded call to the named method, oldest first */
	public synchronized List<Object[]> calls(String name) {
		List<Object[]> found = new ArrayList<Object[]>();
		for (int i = 0; i < names.size(); i++) {
			if (names.get(i).equals(name)) {
				found.add(arguments.get(i));
			}
		}
		return found;
	}
}

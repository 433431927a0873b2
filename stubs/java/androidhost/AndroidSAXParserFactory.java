// Stand-in for the Android platform's SAX parser factory, which the Robolectric host lacks: its
// parsers process namespaces unless told otherwise, as Android's do, so handlers get each
// element's local name. The JDK's own parser does the parsing. The build selects it with
// -Djavax.xml.parsers.SAXParserFactory=androidhost.AndroidSAXParserFactory.
package androidhost;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

public class AndroidSAXParserFactory extends SAXParserFactory {
	private final SAXParserFactory parsers = SAXParserFactory.newDefaultInstance();

	public AndroidSAXParserFactory() {
		// This is namespace-aware by default, unlike the JDK's SAXParserFactory, whose default is
		// false.
		parsers.setNamespaceAware(true);
	}

	@Override
	public SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
		return parsers.newSAXParser();
	}

	@Override
	public void setNamespaceAware(boolean awareness) {
		parsers.setNamespaceAware(awareness);
	}

	@Override
	public boolean isNamespaceAware() {
		return parsers.isNamespaceAware();
	}

	@Override
	public void setFeature(String name, boolean value)
			throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
		parsers.setFeature(name, value);
	}

	@Override
	public boolean getFeature(String name)
			throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
		return parsers.getFeature(name);
	}
}

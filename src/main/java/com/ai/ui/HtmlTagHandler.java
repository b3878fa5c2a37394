package com.ai.ui;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;

import java.util.ArrayDeque;

import kr.co.bratavex.omb.data.main.home.ext.FavoriteMenuListArea;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**************************************************
 * [클래스명] HtmlTagHandler
 * 
 **************************************************/
public class HtmlTagHandler implements Html.TagHandler, ContentHandler {
	
	public Spanned toSpanned(String data) {
		String html = FavoriteMenuListArea.unmaskString("")+data;
		return Html.fromHtml(html, null, this);
	}
	
	private final TextFilter tagDelegate;
	
	private Context context = null;
	
	public HtmlTagHandler(Context context) {
		this.context = context;
		tagDelegate = new FontSizeTagHandler(this, context);
	}
	
	private int fontSize;
	private int spanStart;
	private int spanEnd;
	//<font size="" />속성명
	private static final String SIZE_ATTR = "size";
	// <li value="" />속성명
	private static final String VALUE_ATTR = "value";
	private ArrayDeque<Boolean> tagStack = new ArrayDeque<Boolean>();
	private String currentTag = "";

	private Editable output;

	// Save the current content handler so it can be called later.
	private ContentHandler delegate;
	
	/**
	 * 속성 이름으로 속성값을 찾는다.
	 * 
	 * @param attributes
	 * @param name
	 * @return String
	 */
	public static String findAttribute(Attributes attributes, String name) {	
		for (int i = 0, n = attributes.getLength(); i < n; i++) {
			if (name.equals(attributes.getLocalName(i))) {
				return attributes.getValue(i);
			}
		}
		return null;
	}

	// 최초 호출 시 기존 콘텐트 핸들러를 저장하고 자신으로 대체한다.
	@Override
	public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {		
		if (delegate == null) {
			this.output = output;
			delegate = xmlReader.getContentHandler();
			xmlReader.setContentHandler(this);
			tagStack.addLast(Boolean.FALSE);
		}
	}
	
    // ContentHandler 인터페이스 구현 부분
	public void setDocumentLocator(Locator locator) {
		delegate.setDocumentLocator(locator);
	}

	public void startDocument() throws SAXException {
		delegate.startDocument();
	}

	public void endDocument() throws SAXException {
		delegate.endDocument();
	}

	public void startPrefixMapping(String prefix, String uri) throws SAXException {
		delegate.startPrefixMapping(prefix, uri);
	}

	public void endPrefixMapping(String prefix) throws SAXException {
		delegate.endPrefixMapping(prefix);
	}

	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
	    boolean handled = tagDelegate.filter(true, localName, output, attributes);      //태그를 인식했다면 적용하고
	    tagStack.addLast(handled);      //then stack에 넣고
	    if(!handled) {
	    delegate.startElement(uri, localName, qName, attributes);
        }
       }
	   public void endElement(String uri, String localName, String qName) throws SAXException {
	   if(!tagStack.removeLast()) {
	   delegate.endElement(uri, localName, qName);
	   }
	   tagDelegate.filter(false, localName, output, null);
	  }

	public void characters(char[] ch, int start, int length) throws SAXException {
		delegate.characters(ch, start, length);
	}

	public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
		delegate.ignorableWhitespace(ch, start, length);
	}

	public void processingInstruction(String target, String data) throws SAXException {
		delegate.processingInstruction(target, data);
	}

	public void skippedEntity(String name) throws SAXException {
		delegate.skippedEntity(name);
	}

	public static int getFontSize(HtmlTagHandler argThis) {
		return argThis.fontSize;
	}

	public static int setSpanStart(HtmlTagHandler argThis, int value) {
		return argThis.spanStart = value;
	}

	public static int getSpanEnd(HtmlTagHandler argThis) {
		return argThis.spanEnd;
	}

	public static int setFontSize(HtmlTagHandler argThis, int value) {
		return argThis.fontSize = value;
	}

	public static int getSpanStart(HtmlTagHandler argThis) {
		return argThis.spanStart;
	}

	public static int setSpanEnd(HtmlTagHandler argThis, int value) {
		return argThis.spanEnd = value;
	}
}

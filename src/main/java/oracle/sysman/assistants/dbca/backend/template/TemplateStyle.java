package oracle.sysman.assistants.dbca.backend.template;

import java.io.IOException;
import java.io.InputStream;
import java.util.ResourceBundle;

import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.Template;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLParseException;
import oracle.xml.parser.v2.XSLException;
import oracle.xml.parser.v2.XSLProcessor;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Turns a template document into the HTML summary with the stylesheet TemplateStyle.xsl (a
 * resource next to this class). The headings come from the backend string bundle: they are added
 * to the document as the attributes of a Labels element, with clone="true" when the data files
 * of a clone template are to be listed too.
 */
public class TemplateStyle
{
    private static final String STYLESHEET = "TemplateStyle.xsl";

    private static final String[] LABELS = {
        "DATABASE_TEMPLATE", "COMMON_OPTIONS", "OPTION_NAME", "SELECTED", "INITIAL_OPTIONS",
        "PARAM_NAME", "VALUE", "CHAR_SETS", "DB_CHAR_SET", "N_CHAR_SET", "CONTROL_FILES",
        "CONTROLFILE", "TABLESPACES", "NAME", "TYPE", "EXTENT_MANAGEMENT", "DATA_FILES",
        "DATAFILE", "TABLESPACE", "SIZE_K", "REDO_LOG_GROUPS", "GROUP", "THREAD", "REDOLOG"};

    /** The summary; the data files are listed when the host's current template is a clone one. */
    public static XMLDocument getTransformDocument(XMLDocument doc, Host host)
        throws XMLParseException, IOException, XSLException
    {
        Template template = host.getTemplateManager().getCurrentTemplate();
        // No current template counts as not a clone, so the data files are left out.
        return getTransformDocument(doc, (template != null) && template.isClone(), host);
    }

    public static XMLDocument getTransformDocument(XMLDocument doc, boolean isClone, Host host)
        throws XMLParseException, IOException, XSLException
    {
        ResourceBundle strings = BackendResource.getBackendResource().getStringResource();
        Document document = (Document) doc.getNode();
        Element labels = document.createElement("Labels");
        for (int i = 0; i < LABELS.length; i++)
        {
            // getString throws MissingResourceException for a key the bundle lacks, so every
            // LABELS entry needs a string in the backend bundle.
            labels.setAttribute(LABELS[i], strings.getString(LABELS[i]));
        }
        labels.setAttribute("clone", String.valueOf(isClone));
        // This changes the caller's document: each call appends another Labels element to its
        // root, before the transform reads it.
        document.getDocumentElement().appendChild(labels);

        DOMParser parser = new DOMParser();
        InputStream in = TemplateStyle.class.getResourceAsStream(STYLESHEET);
        // getResourceAsStream gives null for a missing resource, which is reported here as an
        // IOException instead of failing in the parser.
        if (in == null)
        {
            throw new IOException(STYLESHEET + " not found");
        }
        try
        {
            parser.parse(in);
        }
        finally
        {
            // Closed whether parsing succeeds or throws.
            in.close();
        }
        return new XSLProcessor().processXSL(parser.getDocument(), doc);
    }
}

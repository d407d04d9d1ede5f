<?xml version="1.0"?>
<!-- Shows a template document (see TemplateManager) as HTML; the headings are the attributes of
     its Labels element (see TemplateStyle). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html"/>
  <xsl:variable name="L" select="/DatabaseTemplate/Labels"/>

  <xsl:template match="/DatabaseTemplate">
    <html><body>
      <h2><xsl:value-of select="$L/@DATABASE_TEMPLATE"/>: <xsl:value-of select="@name"/></h2>
      <p><xsl:value-of select="@description"/></p>
      <xsl:apply-templates select="CommonAttributes"/>
      <xsl:apply-templates select="InitParamAttributes"/>
      <xsl:apply-templates select="StorageAttributes"/>
      <xsl:if test="$L/@clone = 'true'">
        <xsl:apply-templates select="DataFiles"/>
      </xsl:if>
    </body></html>
  </xsl:template>

  <xsl:template match="CommonAttributes">
    <h3><xsl:value-of select="$L/@COMMON_OPTIONS"/></h3>
    <table border="1">
      <tr><th><xsl:value-of select="$L/@OPTION_NAME"/></th><th><xsl:value-of select="$L/@SELECTED"/></th></tr>
      <xsl:for-each select="option">
        <tr><td><xsl:value-of select="@name"/></td><td><xsl:value-of select="@value"/></td></tr>
      </xsl:for-each>
    </table>
  </xsl:template>

  <xsl:template match="InitParamAttributes">
    <h3><xsl:value-of select="$L/@INITIAL_OPTIONS"/></h3>
    <table border="1">
      <tr><th><xsl:value-of select="$L/@PARAM_NAME"/></th><th><xsl:value-of select="$L/@VALUE"/></th></tr>
      <xsl:for-each select="initParam[not(@include = 'false')]">
        <tr><td><xsl:value-of select="@name"/></td><td><xsl:value-of select="@value"/></td></tr>
      </xsl:for-each>
    </table>
    <h3><xsl:value-of select="$L/@CHAR_SETS"/></h3>
    <table border="1">
      <tr><td><xsl:value-of select="$L/@DB_CHAR_SET"/></td><td><xsl:value-of select="CharacterSets/@databaseCharacterSet"/></td></tr>
      <tr><td><xsl:value-of select="$L/@N_CHAR_SET"/></td><td><xsl:value-of select="CharacterSets/@nationalCharacterSet"/></td></tr>
    </table>
  </xsl:template>

  <xsl:template match="StorageAttributes">
    <h3><xsl:value-of select="$L/@CONTROL_FILES"/></h3>
    <table border="1">
      <tr><th><xsl:value-of select="$L/@CONTROLFILE"/></th></tr>
      <xsl:for-each select="ControlfileAttributes/controlfile">
        <tr><td><xsl:value-of select="concat(@filepath, @name)"/></td></tr>
      </xsl:for-each>
    </table>
    <h3><xsl:value-of select="$L/@TABLESPACES"/></h3>
    <table border="1">
      <tr><th><xsl:value-of select="$L/@NAME"/></th><th><xsl:value-of select="$L/@TYPE"/></th><th><xsl:value-of select="$L/@EXTENT_MANAGEMENT"/></th></tr>
      <xsl:for-each select="tablespace">
        <tr><td><xsl:value-of select="@name"/></td><td><xsl:value-of select="@contents"/></td><td><xsl:value-of select="@local"/></td></tr>
      </xsl:for-each>
    </table>
    <h3><xsl:value-of select="$L/@DATA_FILES"/></h3>
    <table border="1">
      <tr><th><xsl:value-of select="$L/@DATAFILE"/></th><th><xsl:value-of select="$L/@TABLESPACE"/></th><th><xsl:value-of select="$L/@SIZE_K"/></th></tr>
      <xsl:for-each select="tablespace/datafile">
        <tr><td><xsl:value-of select="@name"/></td><td><xsl:value-of select="../@name"/></td><td><xsl:value-of select="@size * (1 + 1023 * (@unit = 'M'))"/></td></tr>
      </xsl:for-each>
    </table>
    <h3><xsl:value-of select="$L/@REDO_LOG_GROUPS"/></h3>
    <table border="1">
      <tr><th><xsl:value-of select="$L/@GROUP"/></th><th><xsl:value-of select="$L/@THREAD"/></th><th><xsl:value-of select="$L/@REDOLOG"/></th></tr>
      <xsl:for-each select="redoLogGroup">
        <tr><td><xsl:value-of select="@name"/></td><td><xsl:value-of select="@thread"/></td>
          <td><xsl:for-each select="member"><xsl:value-of select="concat(@filepath, @name, ' ')"/></xsl:for-each></td></tr>
      </xsl:for-each>
    </table>
  </xsl:template>

  <xsl:template match="DataFiles">
    <h3><xsl:value-of select="$L/@DATA_FILES"/></h3>
    <table border="1">
      <tr><th><xsl:value-of select="$L/@DATAFILE"/></th><th><xsl:value-of select="$L/@TABLESPACE"/></th><th><xsl:value-of select="$L/@SIZE_K"/></th></tr>
      <xsl:for-each select="Name">
        <tr><td><xsl:value-of select="."/></td><td><xsl:value-of select="@Tablespace"/></td><td><xsl:value-of select="@Size"/></td></tr>
      </xsl:for-each>
    </table>
  </xsl:template>
</xsl:stylesheet>

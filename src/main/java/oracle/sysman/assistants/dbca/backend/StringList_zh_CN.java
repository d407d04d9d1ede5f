/*
 * Supplies the zh_CN message table for the StringList resource bundle. Each entry pairs a fixed
 * key with a display string written as Unicode escapes, and some values keep English product names
 * as they are. ResourceBundle.getBundle picks this class by its _zh_CN suffix when the StringList
 * base name is requested for that locale. After that, getString(key) reaches the table through
 * getContents. The keys cover progress step titles, summary sentences, template descriptions and
 * column headings, and several values carry numbered {n} placeholders that the caller fills by
 * position.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

/**
 * Because it extends ListResourceBundle, this class only has to supply getContents. The superclass
 * turns the returned pairs into a key lookup on first use and answers getKeys and handleGetObject
 * from it. A key absent here is then searched in parent bundles of the same base name, if any
 * exist, before MissingResourceException is thrown.
 */
public class StringList_zh_CN extends ListResourceBundle
{
	/**
	 * ListResourceBundle calls this when it builds its lookup map, so the order of rows in the
	 * table does not change which value a key returns.
	 */
	public Object[][] getContents()
	{
		// Hands back the shared static array itself rather than a new one, so every call sees the
		// same rows.
		return contents;
	}

	/**
	 * Each row must be a two-element {key, value} pair with non-null members, because the
	 * superclass throws NullPointerException for a null key or value while loading. Keys must stay
	 * unique, since a repeated key would silently replace the earlier row in the map. Distinct
	 * keys may share one text, as NAME, PARAM_NAME and CONTROLFILE do. Placeholders follow the
	 * java.text.MessageFormat {n} form and bind by index, not by reading order. For example,
	 * INSTANCE_DELETION writes {1} before {0}, so arguments (a, b) show b first and then a.
	 * TEMPLATE_FOR_CLONE needs three arguments, for {0}, {1} and {2}. SUMMARY_DESC ends in a
	 * newline, so text placed after it starts on a new line. A new key added to other locale
	 * tables should be added here too, or lookups fall back to a parent bundle.
	 */
	static final Object[][] contents = {

	{ "DB_ENTRY_NAME", "\u6B63\u5728\u521B\u5EFA\u5E76\u542F\u52A8 Oracle \u4F8B\u7A0B" },

	{ "DB_CREATE_FILES_NAME", "\u6B63\u5728\u521B\u5EFA\u6570\u636e\u5E93\u6587\u4EF6" },

	{ "DB_CATALOG_NAME", "\u6B63\u5728\u521B\u5EFA\u6570\u636E\u5B57\u5178\u89C6\u56FE" },

	{ "VIR_NAME", "Oracle Visual Information Retrieval" },

	{ "VIR_OPR_NAME", "\u6B63\u5728\u6DFB\u52A0 Oracle Visual Information Retrieval" },

	{ "TS_NAME", "Oracle Time Series" },

	{ "TS_OPR_NAME", "\u6B63\u5728\u6DFB\u52A0 Oracle Time Series" },

	{ "REPLICATION_NAME", "Oracle Advanced Replication" },

	{ "REPLICATION_OPR_NAME", "\u6B63\u5728\u6DFB\u52A0 Advanced Replication" },

	{ "SQL_HELP_NAME", "SQL*Plus \u5E2E\u52A9" },

	{ "SQL_HELP_OPR_NAME", "\u6B63\u5728\u6DFB\u52A0 SQL*Plus \u5E2E\u52A9" },

	{ "CUSTOM_SCRIPT_NAME", "\u6B63\u5728\u8FD0\u884C\u81EA\u5B9A\u4E49\u811A\u672C" },

	{ "POST_DB_CREATION_NAME", "\u6B63\u5728\u8FDB\u884C\u6570\u636E\u5E93\u521B\u5EFA" },

	{ "POST_DB_CONFIGURE_NAME", "\u6B63\u5728\u8FDB\u884C\u6570\u636E\u5E93\u914D\u7F6E" },

	{ "PRE_DB_CONFIGURE_NAME", "\u6B63\u51C6\u5907\u914D\u7F6E\u6570\u636E\u5E93" },

	{ "CREATION_PROGRESS_MESSAGE", "\u6570\u636e\u5e93\u521b\u5efa" },

	{ "ADD_INSTANCE_PROGRESS_MESSAGE", "\u6B63\u5728\u6DFB\u52A0\u4F8B\u7A0B" },

	{ "SCRIPT_GEN_PROGRESS_MESSAGE", "\u6570\u636E\u5E93\u521B\u5EFA\u811A\u672C\u751F\u6210" },

	{ "CLONE_DATA_GATHERING", "\u6b63\u5728\u4ece\u6E90\u6570\u636E\u5e93\u4e2d\u6536\u96c6\u4fe1\u606f" },

	{ "CLONE_DATA_JARRING", "\u6b63\u5728\u538B\u7F29\u6570\u636E\u6587\u4EF6" },

	{ "CLONE_RMAN_COMPRESSION", "\u5907\u4EFD\u6570\u636E\u6587\u4EF6" },

	{ "CLONE_TEMPLATE_FILE_GEN", "\u521B\u5EFA\u6A21\u677F\u6587\u4EF6" },

	{ "CLONE_TEMPLATE_GEN_MESSAGE", "\u590D\u5236\u6A21\u677F\u751F\u6210" },

	{ "CLONE_DATA_UNJARRING", "\u6b63\u5728\u590d\u5236\u6570\u636E\u5E93\u6587\u4EF6" },

	{ "CLONE_DB_CREATION_RMAN_RESTORE", "\u6b63\u5728\u590d\u5236\u6570\u636E\u5E93\u6587\u4EF6" },

	{ "CLONE_DB_CREATION_SETUP", "\u6b63\u5728\u521D\u59CB\u5316\u6570\u636E\u5E93" },

	{ "CLONE_DB_CREATION", "\u6b63\u5728\u521B\u5EFA\u5E76\u542F\u52A8 Oracle \u4F8B\u7A0B" },

	{ "CLONE_DB_CREATION_MESSAGE", "\u590D\u5236\u6570\u636E\u5E93\u521B\u5EFA" },

	{ "DATABASE_TEMPLATE", "\u6570\u636E\u5E93\u6A21\u677F" },

	{ "COMMON_OPTIONS", "\u516C\u5171\u9009\u9879" },

	{ "OPTION_NAME", "\u9009\u9879" },

	{ "SELECTED", "\u5DF2\u9009" },

	{ "INITIAL_OPTIONS", "\u521D\u59CB\u5316\u53C2\u6570" },

	{ "PARAM_NAME", "\u540D\u79F0" },

	{ "VALUE", "\u503C" },

	{ "INSTANCE", "\u4F8B\u7A0B" },

	{ "THREAD", "\u7EBF\u7A0B" },

	{ "FILENAME", "\u6587\u4EF6\u540D" },

	{ "SPFILE", "\u670D\u52A1\u5668\u53C2\u6570\u6587\u4EF6" },

	{ "CONTROL_FILES", "\u63A7\u5236\u6587\u4EF6" },

	{ "CONTROLFILE", "\u540D\u79F0" },

	{ "TABLESPACES", "\u8868\u7A7A\u95F4" },

	{ "STATUS", "\u72B6\u6001" },

	{ "NAME", "\u540D\u79F0" },

	{ "TYPE", "\u7C7B\u578B" },

	{ "SIZE_M", "\u5927\u5C0F (M)" },

	{ "SIZE_K", "\u5927\u5C0F (K)" },

	{ "EXTENT_MANAGEMENT", "\u533A\u7BA1\u7406" },

	{ "GROUP", "\u7EC4" },

	{ "SEGMENT_MANAGEMENT", "\u6BB5\u7A7A\u95F4\u7BA1\u7406" },

	{ "TABLESPACE", "\u8868\u7A7A\u95F4" },

	{ "DATA_FILES", "\u6570\u636E\u6587\u4EF6" },

	{ "DATAFILE", "\u6570\u636E\u6587\u4EF6" },

	{ "REDO_LOG_GROUPS", "\u91CD\u505A\u65E5\u5FD7\u7EC4" },

	{ "REDOLOG", "\u91CD\u505A\u65E5\u5FD7" },

	{ "ROLLBACK_SEGMENTS", "\u56DE\u9000\u6BB5" },

	{ "CHAR_SETS", "\u5B57\u7B26\u96C6" },

	{ "DB_CHAR_SET", "\u6570\u636E\u5E93\u5B57\u7B26\u96C6" },

	{ "N_CHAR_SET", "\u56FD\u5BB6\u5B57\u7B26\u96C6" },

	{ "PROGRESS_SUFFIX", "\u6B63\u5728\u8FDB\u884C..." },

	{ "CREATE_TEMPLATE_FROM_DB", "\u6B63\u5728\u901A\u8FC7\u6570\u636E\u5E93\u521B\u5EFA\u6A21\u677F" },

	{ "SHUTDOWN_INSTANCE", "\u6B63\u5728\u8FDE\u63A5\u5230\u6570\u636E\u5E93" },

	{ "DELETE_DATAFILES", "\u6B63\u5728\u5220\u9664\u4F8B\u7A0B\u548C\u6570\u636E\u6587\u4EF6" },

	{ "DELETE_DATAFILES_OPS", "\u6B63\u5728\u5220\u9664\u4F8B\u7A0B\u548C\u6570\u636E\u6587\u4EF6" },

	{ "UPDATE_NET_FILES_OPS", "Oracle Net \u91CD\u65B0\u914D\u7F6E" },

	{ "DELETE_DATABASE_MSG", "\u6570\u636E\u5E93\u5220\u9664" },

	{ "DELETE_INSTANCE_MSG", "\u6B63\u5728\u5220\u9664\u4F8B\u7A0B" },

	{ "CONFIG_DATABASE", "\u6570\u636E\u5E93\u914D\u7F6E" },

	{ "SUMMARY_DESC", "\u5C06\u8981\u6267\u884C\u4EE5\u4E0B\u64CD\u4F5C:\n" },

	{ "DB_CREATION", "\u5C06\u521B\u5EFA\u540D\u4E3A \"{0}\" \u7684\u6570\u636E\u5E93\u3002" },

	{ "DB_CREATION_OPS", "\u521B\u5EFA\u540D\u4E3A \"{0}\" \u7684\u6570\u636E\u5E93\u3002" },

	{ "TEMPLATE_CREATION", "\u5C06\u751F\u6210\u540D\u4E3A \"{0}\" \u7684\u6A21\u677F\u3002" },

	{ "SCRIPT_CREATION", "\u6570\u636E\u5E93\u521B\u5EFA\u811A\u672C\u5C06\u5B58\u50A8\u5728 \"{0}\" \u4E2D\u3002" },

	{ "SCRIPT_CREATION_OPS", "\u7FA4\u96C6\u6570\u636E\u5E93\u521B\u5EFA\u811A\u672C\u5C06\u5B58\u50A8\u5728 \"{0}\" \u4E2D\u3002" },

	{ "TEMPLATE_FROM_DB_CREATION",
			"\u4F7F\u7528\u6E90\u6570\u636E\u5E93 \"{1}\" \u751F\u6210\u6A21\u677F \"{0}\"\u3002" },

	{ "TEMPLATE_FOR_CLONE",
			"\u4F7F\u7528\u6E90\u6570\u636E\u5E93 \"{1}\" \u521B\u5EFA\u590D\u5236\u6A21\u677F \"{0}\"\u3002\u6B64\u590D\u5236\u6A21\u677F\u7684\u6570\u636E\u6587\u4EF6\u4FE1\u606F\u5C06\u4F4D\u4E8E \"{2}\"\u3002" },

	{ "DB_DELETION", "\u5220\u9664\u6570\u636E\u5E93 \"{0}\"\u3002" },

	{ "OPS_DB_DELETION",
			"\u5220\u9664\u6570\u636E\u5E93 \"{0}\", \u8BE5\u6570\u636E\u5E93\u5177\u6709\u5728\u8282\u70B9 \"{2}\" \u4E0A\u914D\u7F6E\u7684\u4F8B\u7A0B \"{1}\"\u3002" },

	{ "SINGLE_INSTANCE_OPS_DB_DELETION",
			"\u5220\u9664\u6570\u636E\u5E93 \"{0}\", \u8BE5\u6570\u636E\u5E93\u5177\u6709\u5728\u8282\u70B9 \"{2}\" \u4E0A\u914D\u7F6E\u7684\u4F8B\u7A0B \"{1}\"\u3002" },

	{ "INSTANCE_ADDITION", "\u5C06\u4F8B\u7A0B \"{0}\" \u6DFB\u52A0\u5230\u8282\u70B9 \"{1}\"\u3002" },

	{ "INSTANCE_DELETION", "\u5220\u9664\u8282\u70B9 \"{1}\" \u4E0A\u7684\u4F8B\u7A0B \"{0}\"\u3002" },

	{ "DB_CONFIGURE", "\u914D\u7F6E\u6570\u636E\u5E93 \"{0}\" \u7684\u5176\u5B83\u7EC4\u4EF6\u3002" },

	{ "DB_CONFIGURE_RAC", "\u914D\u7F6E\u6570\u636E\u5E93 \"{0}\" \u7684\u5176\u5B83\u7EC4\u4EF6\u3002" },

	{ "DB_CONFIGURE_REG", "\u5C06\u6570\u636E\u5E93 \"{0}\" \u6CE8\u518C\u5230\u76EE\u5F55\u670D\u52A1\u3002" },

	{ "DB_CONFIGURE_UNREG",
			"\u4ECE\u76EE\u5F55\u670D\u52A1\u4E2D\u53D6\u6D88\u6CE8\u518C\u6570\u636E\u5E93 \"{0}\"\u3002" },

	{ "DB_CONFIGURE_MEMORY_UPDATE", "\u66F4\u65B0\u5EFA\u8BAE\u7684\u5185\u5B58\u53C2\u6570\u3002" },

	{ "DELETE_TEMPLATE", "\u6B63\u5728\u5220\u9664\u6A21\u677F \"{0}\"\u3002" },

	{ "COPY_JAR", "\u6b63\u5728\u590d\u5236 Jar \u6587\u4ef6\u3002" },

	{ "UPDATE_NET_FILES", "\u6b63\u5728\u66f4\u65b0\u7f51\u7edc\u914d\u7f6e\u6587\u4ef6" },

	{ "DATA_WAREHOUSE_DESC",
			"\u4F7F\u7528\u6B64\u6570\u636E\u5E93\u6A21\u677F, \u4EE5\u4FBF\u521B\u5EFA\u9488\u5BF9\u6570\u636E\u4ED3\u5E93\u8FDB\u884C\u4F18\u5316\u7684\u9884\u914D\u7F6E\u7684\u6570\u636E\u5E93\u3002" },

	{ "GENERAL_PURPOSE_DESC",
			"\u4F7F\u7528\u6B64\u6570\u636E\u5E93\u6A21\u677F, \u4EE5\u4FBF\u521B\u5EFA\u9488\u5BF9\u4E00\u822C\u7528\u9014\u8FDB\u884C\u4F18\u5316\u7684\u9884\u914D\u7F6E\u7684\u6570\u636E\u5E93\u3002" },

	{ "TRANSACTION_PROCESSING_DESC",
			"\u4F7F\u7528\u6B64\u6570\u636E\u5E93\u6A21\u677F, \u4EE5\u4FBF\u521B\u5EFA\u9488\u5BF9\u4E8B\u52A1\u5904\u7406\u8FDB\u884C\u4F18\u5316\u7684\u9884\u914D\u7F6E\u7684\u6570\u636E\u5E93\u3002" },

	{ "NEW_DATABASE_DESC", "\u4F7F\u7528\u6B64\u6A21\u677F\u53EF\u521B\u5EFA\u5B9A\u5236\u7684\u6570\u636E\u5E93\u3002" },

	{ "DATA_WAREHOUSE", "\u6570\u636E\u4ED3\u5E93" },

	{ "GENERAL_PURPOSE", "\u4E00\u822C\u7528\u9014" },

	{ "NEW_DATABASE", "\u5B9A\u5236\u6570\u636E\u5E93" },

	{ "TRANSACTION_PROCESSING", "\u4E8B\u52A1\u5904\u7406" },

	{ "SERVICES_CONFIG_MESSAGE", "\u6b63\u5728\u914d\u7f6e\u670d\u52a1" },

	{ "POST_INSTANCE_MGMT_DESC", "\u6b63\u5728\u8fdb\u884c\u4f8b\u7a0b\u7ba1\u7406\u3002" },

	};
}

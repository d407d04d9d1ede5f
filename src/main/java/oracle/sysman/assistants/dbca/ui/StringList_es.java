/*
 * Supplies the Spanish ("es") text for the assistant's user interface as a table of key and text
 * pairs that java.util.ResourceBundle looks up by key. Lookup goes through the
 * java.util.ListResourceBundle base class, which calls getContents, reads the pairs into its own
 * key-to-text table and answers getString or getObject calls from it. A key missing from this
 * table is looked up in the parent bundle of the locale chain, and a MissingResourceException is
 * raised if no bundle holds it. Entries are grouped by wizard page and dialog: titles,
 * descriptions, radio buttons, labels, buttons, and validation and progress messages. Texts with
 * {0} or {1} are patterns returned as written; the caller fills in the values.
 */
package oracle.sysman.assistants.dbca.ui;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class when the requested locale resolves to Spanish, because
 * the class name is the base bundle name plus the "_es" suffix. For that reason it must stay in
 * this package under this exact name, and it needs the public no-argument constructor it gets by
 * default, since the bundle loader creates it by reflection.
 */
public class StringList_es extends ListResourceBundle
{
    /**
     * Hands the static contents array itself to ListResourceBundle, not a copy, so every instance
     * of this bundle shares one table. Each element must be a two-element row with a String key
     * first and a non-null value second. A null key or value makes the base class throw
     * NullPointerException when it builds its lookup table. Because the array is final but its
     * rows are not, any change made to a row after the bundle has loaded its table will not be
     * seen by lookups.
     */
    public Object[][] getContents() { return contents; }

    /**
     * Each row pairs a key, the name the user-interface code asks for, with the Spanish text to
     * show. Only the keys have to match across the language bundles; the row order and the
     * grouping comments do not affect lookup. If a key appears more than once, the pair that comes
     * later wins, because the base class puts the rows into a map in array order.
     * SHARED_SERVER_DESC and SHARED_SERVER_LABEL both occur twice, so the texts in the later group
     * are the ones shown. Placeholders such as {0} and {1} are not filled in here. In a message
     * like INSUFFICIENT_DISK_SPACE, {1} holds the size in KB and {0} the location, so the order of
     * the arguments must follow those indexes, not where they appear in the sentence. If a text is
     * formatted with java.text.MessageFormat, a single quote starts a quoted section, and the
     * quotes around words such as 'No' are not printed. A "\n" in a value is a real line break,
     * and a doubled "\n\n" leaves a blank line between paragraphs.
     */
    static final Object[][] contents =
    {
        // Title
        {"DBCA_TITLE",          "Asistente de Configuración de Bases de Datos"},

        // Description for Database Operations
        {"OLTP",                "Procesamiento de Transacciones en Línea (OLTP)"},
        {"MULTIPURPOSE",        "Multiuso"},
        {"DATA_WAREHOUSE",      "Almacenes de Datos"},    


        // Title
        {"WELCOME_OPS_PAGE_TITLE",          "Bienvenido"},

        // Description
        {"WELCOME_OPS_PAGE_DESC",           "Bienvenido al Asistente de Configuración de Bases de Datos para Oracle Real Application Clusters.\n\nEste asistente permite crear, configurar o suprimir una base de datos de agrupamiento y gestionar plantillas de base de datos. También permite agregar y suprimir instancias así como agregar, suprimir y modificar servicios de una base de datos de agrupamiento.\n\nSeleccione el tipo de base de datos que desea crear o administrar"},

        // RadioButtons
        {"OPS_RADIO",                   "Base de Datos Oracle Real Application Clusters"},
        {"NON_OPS_RADIO",               "Base de datos de instancia única Oracle"},
        {"DB_INSTANCE_MGMT_OPERATION",  "Gestión de Instancias"},
        {"SERVICE_MGMT",                "Gestión de Servicios"},


        // Title
        {"INSTANCE_MGMT_PAGE_TITLE",  "Gestión de Instancias"},

        // Description
        {"INSTANCE_MGMT_PAGE_DESC",   "Seleccione la operación de gestión de instancias que desea realizar:"},

        // RadioButtons
        {"INSTANCE_CREATE_OPERATION",                   "Agregar Instancia"},
        {"INSTANCE_DELETE_OPERATION",                   "Suprimir Instancia"},
        {"ACTIVE",                                      "activa"},
        {"INACTIVE",                                    "inactiva"},

        // Title
        {"DATABASE_LIST_PAGE_TITLE",          "Lista de bases de datos de agrupamiento"},
        {"INSTANCE_LIST_PAGE_TITLE",          "Lista de instancias de base de datos de agrupamiento"},

        // Description
        {"OPS_INSTANCE_LIST_DELETE_PAGE_DESC",   "Seleccione la instancia que desea suprimir de la lista de instancias de la base de datos de agrupamiento \"{0}\""},
        {"OPS_INSTANCE_LIST_ADD_PAGE_DESC",      "Haga clic en Siguiente para agregar una nueva instancia. En la siguiente lista se muestra el nombre de las instancias existentes para la base de datos de agrupamiento \"{0}\"."},
        {"DELETE_OPS_DATABASE_PAGE_DESC",     "Seleccione una base de datos de agrupamiento activa para suprimir una instancia."},


        // Title
        {"OPS_INSTANCE_ADD_PAGE_TITLE",  "Nomenclatura de Instancias y Selección de Nodos"},

        // Description
        {"OPS_INSTANCE_ADD_PAGE_DESC_DEFAULT",  "El nombre de instancia por defecto es \"{0}\". Edite el nombre de instancia si es necesario, seleccione el nodo al que desea agregarla y haga clic en Siguiente."},
        {"OPS_INSTANCE_ADD_PAGE_DESC",  "Introduzca el nombre de la instancia, seleccione el nodo al que desea agregarla y haga clic en Siguiente."},
        
        {"ADD_OPS_DATABASE_PAGE_DESC",  "Seleccione la base de datos de agrupamiento activa a la que desea agregar una instancia"},
        {"OPS_USER_PASSWD_DESC",  "Especifique un usuario con el privilegio del sistema SYSDBA"},

        // Title
        {"OPS_NODE_LIST_PAGE_TITLE",  "Selección de Nodos"},

        // Description
        {"OPS_NODE_LIST_PAGE_DESC",   "Seleccione los nodos en los que desea crear la base de datos de agrupamiento. El nodo local \"{0}\" se utilizará siempre, esté o no seleccionado."},

        // Title
        {"OPS_SID_LABEL",  "Prefijo SID:"},

        // Description
        {"OPS_SID_DESC",   "Una instancia Oracle de cada nodo de la base de datos de agrupamiento hace referencia a una base de datos. Cada instancia se identifica de forma única mediante un identificador del sistema Oracle (SID). Para cada instancia de base de datos de agrupamiento, el SID está formado por un prefijo común para la base de datos y un número para cada instancia que se genera automáticamente. Se ha introducido un SID recomendado que puede aceptar o cambiar por otro valor."},

        // Labels


        {"INIT_PARAMS_INSTANCE_LABEL",      "Instancia"},
        {"LAST_INSTANCE_DELETION_ERROR",      "No se puede suprimir la última instancia, vuelva a la página de supresión de la base de datos"},

        // Title
        {"INSTANCE_MGMT_OPTION_TITLE",  "Opciones de Gestión de Instancias"},

        // Description
        {"INSTANCE_MGMT_OPTION_PAGE_DESC",   "Seleccione las siguientes opciones de gestión de instancias:"},

        {"GENERATE_ADD_INSTANCE_SCRIPTS",     "Generar Archivos de Comandos de Agregación de Instancias"},
        {"GENERATE_DELETE_INSTANCE_SCRIPTS",  "Generar Archivos de Comandos de Supresión de Instancias"},


        // Description
        {"OPS_SUMMARY_DESC",            "Se creará una base de datos de agrupamiento con los siguientes parámetros."},
        {"ADD_INSTANCE_SUMMARY_DESC",   "Se realizará la siguiente operación de agregación de instancia."},
        {"DELETE_DATABASE_SUMMARY_DESC","Se realizará la siguiente operación de supresión de base de datos."},
        {"DELETE_INSTANCE_SUMMARY_DESC","Se realizará la siguiente operación de supresión de instancia."},
        {"OPS_SUMMARY_TITLE",           "Asistente de Configuración de Bases de Datos: Resumen"},
        {"OPS_DETAILS_TITLE",           "Asistente de Configuración de Bases de Datos: Detalles de la Plantilla"},
        {"OPS_SUMMARY_TITLE_ON_PAGE",   "Resumen"},
      
        {"SELECT_ALL_NODES",             "Seleccionar Todo"},
        {"DESELECT_ALL_NODES",           "Anular la Selección de Todo"},

        {"OPS_DELETE_DATABASE_DESC_STRING",        "Seleccione la base de datos de agrupamiento que desea suprimir. Todas las instancias de la base de datos seleccionada se suprimirán."},
        {"DATABASE_SELECTION",                     "Seleccionar"},
        {"DATABASE_NAME_LABEL",                    "Nombre de la Base de Datos"},
        {"DATABASE_TYPE_LABEL",                    "Estado"},
 
        // Title
        {"WELCOME_PAGE_TITLE",          "Bienvenido"},

        // Description
        {"WELCOME_PAGE_DESC",           "Bienvenido al Asistente de Configuración de Bases de Datos.\n\nEste asistente permite crear una base de datos, configurar opciones de base de datos en una base de datos existente, suprimir una base de datos y gestionar plantillas de base de datos."},


        // Title
        {"DB_OPERATIONS_PAGE_TITLE",          "Operaciones"},

        // Description
        {"DB_OPERATIONS_PAGE_DESC",           "Seleccione la operación que desea realizar:"},

        // RadioButtons
        {"DB_CREATE_OPERATION",                 "Crear Base de Datos"},
        {"DB_CONFIGURE_OPERATION",              "Configurar Opciones de Base de Datos"},
        {"DB_DELETE_OPERATION",                 "Suprimir Base de Datos"},
        {"DB_TEMPLATE_MGMT_OPERATION",          "Gestionar Plantillas"},


        // Title
        {"TEMPLATE_PAGE_TITLE",          "Plantillas de Base de Datos"},

        // Description
        {"TEMPLATE_PAGE_DESC",           "Seleccione una plantilla de la siguiente lista para crear una base de datos:"},
        {"TEMPLATE_CREATE_PAGE_DESC",    "Seleccione una plantilla de origen para crear la nueva plantilla:"},
        {"TEMPLATE_DELETE_PAGE_DESC",    "Seleccione la plantilla que desea eliminar de la siguiente lista:"},
        {"SELECT_A_TEMPLATE_MSG",        "Seleccione una plantilla de la lista de plantillas disponibles."},

        // Labels
        {"TEMPLATE_SELECTION",  "Seleccionar"},
        {"TEMPLATE_TYPE_LABEL", "Incluye Archivos de Datos"},
        {"TEMPLATE_NAME_LABEL", "Plantilla"},

        // Buttons
        {"SHOW_DETAILS_BUTTON",  "Mostrar Detalles..."},

        {"PRE_DEFINED",   "(predefinido)"},

        // Title
        {"DB_NAME_PAGE_TITLE",  "Identificación de Bases de Datos"},

        // Description
        {"DB_NAME_PAGE_DESC",   "Especifique la siguiente información de la base de datos."},
        {"GDB_NAME_DESC",       "Una base de datos Oracle se identifica de forma única mediante el nombre de la base de datos global, normalmente con el formato \"nombre.dominio\"."},
        {"GDB_NAME_LABEL",      "Nombre de la Base de Datos Global:"},
        {"SID_DESC",  "Al menos una instancia Oracle identificada de forma única desde cualquier otra instancia de esta computadora mediante un identificador del sistema Oracle (SID) hace referencia a la base de datos."},
        {"SID_LABEL", "SID:"},


        // Labels
          {"DATABASE_INFO_GROUP",        "Información de la Base de Datos"},
        {"DATABASE_CREDENTIAL_GROUP",  "Credenciales de Base de Datos"},
        {"USER_PASSWORD_LABEL",        "Contraseña de {0}:"},
        {"CONFIRM_PASSWORD_LABEL",     "Confirmar Contraseña de {0}:"},

        // Title
        {"DB_OPTION_PAGE_TITLE",      "Contenido de la Base de Datos"},
        {"DB_OPTION_TAB_TITLE",       "Componentes de la Base de Datos"},
        {"CUSTOM_SCRIPT_TAB_TITLE",   "Archivos de Comandos Personalizados"},
        {"PLUGIN_TBS_TAB_TITLE",      "Esquemas de Ejemplo"},

        // Description
        {"DB_OPTION_TAB_DESC",            "Seleccione los componentes que desea configurar para utilizarlos en la base de datos. Proporcione el tablespace en el que desea que resida el componente."},
        {"DB_OPTION_TAB_CLONE_DB_DESC",   "Los esquemas de ejemplo ilustran el uso de un acercamiento de niveles ante la complejidad. Algunos programas de demostración utilizan estos esquemas de ejemplo. Su instalación proporciona los siguientes esquemas en la base de datos: Human Resources, Order Entry, Online Catalog , Product Media, Queued Shipping, Sales History. También se crea un tablespace denominado {0}. El tablespace tiene un tamaño de {1} MB.\n\nEspecifique si desea agregar los esquemas de ejemplo a la base de datos."},
        {"CUSTOM_SCRIPT_TAB_DESC",        "Especifique los archivos de comandos SQL que desea ejecutar después de crear la base de datos. Los archivos de comandos se ejecutan en el orden en que se muestran a continuación."},
        {"NO_CUSTOM_SCRIPT",              "No hay ningún archivo de comandos para ejecutar"},
        {"RUN_CUSTOM_SCRIPT",             "Ejecutar los siguientes archivos de comandos"},
        {"CUSTOM_SCRIPT_NAME",            "Nombre del Archivo de Comandos"},
        {"ADD_SCRIPT",                    "Agregar..."},
        {"ADD_SCRIPT_DLG_TITLE",          "Seleccionar un archivo de comandos SQL"},


        // Combobox entry for tablespace
        {"CREATE_NEW_TABLESPACE",     "<CREATE_NEW>"},



        // Titles
        {"DB_CONN_PAGE_TITLE",              "Modo de Conexión"},
        {"CONF_MTS_PARAMETERS",             "Editar Parámetros de Servidor Compartido..."},
        {"SHARED_SERVER_DLG_TITLE",         "Editar Parámetros de Servidor Compartido"},

        {"DB_CONN_DESC",                    "Seleccione el modo en el que desea que funcione la base de datos por defecto:"},
        {"DEDICATED_CONN_RADIO",            "Modo Servidor Dedicado"},
        {"SHARED_CONN_RADIO",               "Modo Servidor Compartido"},
        {"DEDICATED_CONN_DESC",             "Para cada conexión cliente, la base de datos asignará un recurso dedicado exclusivo para ese cliente. Utilice este modo cuando el número total previsto de conexiones cliente sea pequeño o cuando los clientes realicen solicitudes reiteradas y de larga duración a la base de datos."},
        {"SHARED_CONN_DESC",                "Varias conexiones cliente comparten un conjunto de recursos asignado a la base de datos. Utilice este modo cuando el número de usuarios que deban conectarse simultáneamente a la base de datos sea considerable a la vez que se utilizan eficazmente los recursos del sistema. Se activará la función del servidor compartido Oracle."},

        {"SHARED_SERVER_DESC",              "Especifique el número de servidores compartidos, que será el número de procesos que se crearán al iniciar la instancia."},
        {"SHARED_SERVER_LABEL",             "Servidores Compartidos:"},

        {"DEFAULT_STRING",                  "<Por Defecto>"},
        {"DEFAULT_LABEL",                   "Por Defecto"},
        {"SPECIFY_VALUE_LABEL",             "Especificar Valor"},
        {"ENABLE_LABEL",                    "Activar Conjunto de Conexiones"},
        {"DISABLE_LABEL",                   "Desactivar"},
        {"OVERRIDE_DEFAULT_LABEL",          "Sustituir Valor por Defecto:"},
        {"SHARED_MODE_CONFIG_DLG_TITLE",    "Configuración del Servidor Compartido"},

        // Subtabs
        {"MTS_BASIC_CONF_TAB_TITLE",        "General"},
        {"PROTOCOL_LABEL",                  "Protocolo:"},
        {"NUM_DISPATCHER_LABEL",            "Número de Distribuidores"},
        {"MAX_CONN_PER_DISP_LABEL",         "Máximo de Conexiones por Distribuidor"},
        {"MAX_DISPATCHERS_LABEL",           "Máximo de Distribuidores"},
        {"NUM_SERVER_PROCESSES_LABEL",      "Número de Procesos del Servidor"},
        {"MAX_NUM_SERVER_PROCESSES_LABEL",  "Máximo de Servidores Compartidos"},

        {"MTS_ADV_CONF_TAB_TITLE",          "Distribuidor"},
        {"MULTIPLEXING_LABEL",              "Multiplexación:"},
        {"CONNECTION_POOL_LABEL",           "Conjunto de Conexiones"},
        {"TICKS_IN_SECS_LABEL",             "Tamaño de Tic (segundos):"},
        {"IN_CONN_TIMEOUT_IN_TICKS_LABEL",  "Timeout para Conexiones Entrantes (tics):"},
        {"OUT_CONN_TIMEOUT_IN_TICKS_LABEL", "Timeout para Conexiones Salientes (tics):"},
        {"MAX_NET_SESSIONS_LABEL",          "Máximo de Sesiones de Red"},

        {"SERVICE_NAME",                    "Nombre del Servicio"},
        {"LISTENERS",                          "Listeners con los que se registrarán los distribuidores"},
        {"ADV_OPTIONS",                     "Opciones Avanzadas..."},
        {"ADVANCED_DISPATCHER_CONFIG",      "Configuración de Distribuidor Avanzada"},
        {"CONN_POOL_OFF_LABEL",             "Desactivado para Todas las Conexiones"},
        {"CONN_POOL_ON_LABEL",              "Activado para Todas las Conexiones"},
        {"CONN_POOL_IN_CONN_LABEL",         "Activado sólo para Conexiones Entrantes"},
        {"CONN_POOL_OUT_CONN_LABEL",        "Activado sólo para Conexiones Salientes"},

        // Title
        {"INIT_PARAMS_PAGE_TITLE",            "Parámetros de Inicialización"},
        {"ALL_INIT_PARAMS_DLG_TITLE",         "Todos los Parámetros de Inicialización"},
        {"ALL_INIT_PARAMS_LABEL",             "Todos los Parámetros de Inicialización..."},
        {"SHOW_DESCRIPTION_BUTTON",           "Mostrar Descripción"},
        {"HIDE_DESCRIPTION_BUTTON",           "Ocultar Descripción"},
        {"DESCRIPTION_LABEL",                 "Descripción"},
        {"SHOW_ADVANCE_PARAMS_BUTTON",        "Mostrar Parámetros Avanzados"},
        {"HIDE_ADVANCE_PARAMS_BUTTON",        "Ocultar Parámetros Avanzados"},

        // Labels
        {"INIT_PARAMS_NAME_LABEL",            "Nombre"},
        {"INIT_PARAMS_VALUE_LABEL",           "Valor"},
        {"INIT_PARAMS_INCLUDED_YN_LABEL",     "Sustituir Valor por Defecto"},
        {"INIT_PARAMS_ISBASIC_LABEL",         "Básica"},
        {"INIT_PARAMS_CATEGORY_LABEL",        "Categoría"},

        // Tab titles
        {"MEMORY_TAB_TITLE",                  "Memoria"},
        {"ARCHIVE_TAB_TITLE",                  "Archivado"},        
        {"OPTIONS_TAB_TITLE",                 "Tamaño de la Base de Datos y Juegos de Caracteres"},
        {"DB_SIZING_TITLE",                   "Tamaño"},
        {"CHAR_SET_TITLE",                    "Juegos de Caracteres"},
        
        
        {"FILE_LOCATIONS_TAB_TITLE",          "Archivo de Parámetros"},

        {"DATABASE_CHAR_SET",                 "Juego de Caracteres de la Base de Datos"},
        {"NATIONAL_CHAR_SET",                 "Juego de Caracteres Nacional"},
        {"USE_DEFAULT_CHAR_SET",              "Usar Valor por Defecto"},
        {"DB_CHARSET_DESC",                   "Especifique el juego de caracteres de la base de datos."},
        {"NATIONAL_CHARSET_DESC",             "Especifique los valores de los caracteres del cliente."},
        {"DEFAULT_CHAR_SET_NOTE",             "El juego de caracteres por defecto para esta base de datos se basa en el valor de idioma de este sistema operativo: {0}."},
        {"DEFAULT_NATIONAL_SET_NOTE",         "El juego de caracteres nacional por defecto para esta base de datos es {0}."},
        {"USE_UNICODE_CHAR_SET",              "Usar Unicode ({0})"},
        {"UNICODE_CHAR_SET_NOTE",             "Si define el juego de caracteres como Unicode ({0}) podrá almacenar varios grupos de idiomas."},
        {"COMMON_CHAR_SET",                   "Seleccionar Uno de los Juegos de Caracteres Comunes"},
        {"CHAR_SET_LIST",                     "Seleccionar de Lista de Juegos de Caracteres"},
        {"DB_STORAGE_PAGE_TITLE",             "Almacenamiento en la Base de Datos"},
        {"INSTANCE_STORAGE_PAGE_TITLE",       "Almacenamiento de Instancias"},

        // message for the cancel button
        {"CANCEL_MESSAGE",                  "¿Seguro que desea salir de esta aplicación?"},

        // Message title for errors
        {"DBCA_MESSAGE_TITLE",              "Asistente de Configuración de Bases de Datos"},

        // Error Message title for errors
        {"DBCA_ERROR_MESSAGE_TITLE",        "Asistente de Configuración de Bases de Datos: ERROR"},

        // Titles
        {"DETAILS_TITLE",                   "Detalles de la Plantilla"},
        {"SUMMARY_TITLE",                   "Confirmación"},
        {"SUMMARY_TITLE_ON_PAGE",           "Resumen"},


        {"SUMMARY_DESC",                    "Detalles de la Base de Datos:"},
        {"SAVE_SUMMARY",                    "Guardar como Archivo HTML..."},

        // Buttons
        {"OK_BUTTON",                       "Aceptar"},
        {"CANCEL_BUTTON",                   "Cancelar"},
        {"STOP_BUTTON",                     "Parar"},
        {"DONE_BUTTON",                     "Listo"},
        {"DISMISS_BUTTON",                  "Cerrar"},
        {"HELP_BUTTON",                     "Ayuda"},
        {"BROWSE_BTN",                      "Examinar..."},
        {"ADD_LABEL",                       "Agregar"},
        {"REMOVE_LABEL",                    "Eliminar"},
        {"YES_LABEL",                       "Sí"},
        {"NO_LABEL",                        "No"},
        {"CREATE_LABEL",                    "Crear"},
        {"DELETE_LABEL",                    "Suprimir"},

        // Labels
        {"PARAMETERS_FILENAME",               "Nombre del Archivo de Parámetros"},
        {"USE_INIT_FILE",                     "Crear Archivo de Parámetros de Inicialización (IFILE)"},
        {"INIT_FILE_NAME",                    "Nombre del Archivo de Parámetros de Inicialización:"},    
        {"USE_SPFILE",                        "Crear Archivo de Parámetros del Servidor (SPFILE)"},
        {"SP_FILE_DESC",                      "El comportamiento de los parámetros almacenados de forma persistente es muy parecido al de los parámetros RDBMS tradicionales definidos en el archivo init.ora o mediante ALTER SYSTEM o ALTER SESSION. Estos parámetros se almacenan en el servidor de la base de datos, en formato binario, eliminando la necesidad del archivo init.ora local al iniciar la base de datos."},
        {"SP_FILE_NAME",                      "Nombre del Archivo de Parámetros del Servidor:"},
        
        
        {"TRACE_FILE_DIR_GROUP",              "Directorios de Archivos de Rastreo"},
        {"USER_PROCESSES",                    "Para Procesos del Usuario:"},
        {"BACKGROUND_PROCESSES",              "Para Procesos en Segundo Plano:"},
        {"CORE_DUMPS",                        "Para Volcados de Memoria:"},

        // Labels
        {"TYPICAL_GROUP",                   "Típica: Asigne memoria como un porcentaje del total de memoria física ({0})"},
        {"MAX_CONN_USERS",                  "Número máximo de usuarios conectados simultáneamente:"},
        {"PERCENT_SGA",                     "Porcentaje:"},
        {"PERCENT_SIGN",                    "%"},
        {"DATABASE_TYPE",                   "Tipo de Base de Datos:"},
        {"SGA_DISTRIBUTION_BTN",            "Mostrar Distribución de Memoria..."},
        {"CUSTOM_GROUP",                    "Personalizada"},
        {"SHARED_POOL",                     "Conjunto Compartido:"},
        {"BUFFER_CACHE",                    "Caché de Buffers:"},
        {"JAVA_POOL",                       "Conjunto Java:"},
        {"LARGE_POOL",                      "Conjunto Grande:"},
        {"PGA",                             "Tamaño de PGA:"},
        {"TOTAL_MEM",                       "Memoria Total para Oracle:"},
        {"SGA_MANAGEMENT",                  "Gestión de Memoria Compartida:"},
        {"SGA",                             "Tamaño de SGA"},
        {"AUTOMATIC",                       "Automático"},
        {"MANUAL",                          "Manual"},
                      
               
        // Description
        {"OPTIONS_PAGE_DESC",           "Revise los siguientes parámetros importantes relacionados con el tamaño del bloque de base de datos/área de ordenación y con los juegos de caracteres:"},
        {"DBSIZING_PAGE_DESC",           "Revise los siguientes parámetros importantes relacionados con el tamaño del bloque de base de datos / área de ordenación:"}, 
        {"BLOCK_SIZE_DESC",             "Un bloque es la unidad más pequeña de almacenamiento para asignación y E/S. Una vez creada la base de datos, no se podrá cambiar."},
        {"BLOCK_SIZE",                  "Tamaño del Bloque:"},
        {"SORT_AREA_SIZE_DESC",         "Especifique la cantidad máxima de memoria que se puede utilizar durante las operaciones de ordenación. Los valores mayores mejoran la eficacia de grandes ordenaciones."},
        {"SORT_AREA_SIZE",              "Tamaño del Área de Ordenación:"},
        {"CHARACTER_SET_GRP",           "Juegos de Caracteres"},
        {"CHARCTER_SET",                "Juego de Caracteres de la Base de Datos:"},
        {"NATIONAL_CHARCTER_SET",       "Juego de Caracteres Nacional:"},
        {"ARCHIVE_PAGE_DESC",           "Especifique si desea ejecutar la base de datos en modo Archive log."},

        // Title
        {"SGA_DIST_DLG_TITLE",      "Distribución de Memoria"},

        // Close button
        {"CLOSE_BUTTON",            "Cerrar"},

        // Tab Titles
        {"CTL_OPTION_TAB_TITLE",     "Opciones"},

        // Labels
        {"MAX_DATAFILES",            "Máximo de Archivos de Datos:"},
        {"MAX_LOGFILES",             "Máximo de Archivos Redo Log:"},
        {"MAX_LOGMEMBERS",           "Máximo de Miembros Log:"},
        {"MAX_LOGHISTORY",           "Máximo de Historial de Log:"},
        {"MAX_INSTANCES",            "Máximo de Instancias:"},
        {"MAXINSTANCES_LLIMIT",      "El número máximo de instancias no puede ser menor que \"{0}\" para una base de datos de agrupamiento"},
        {"MAXLOGMEMBERS_LLIMIT",     "El número máximo de miembros log no puede ser menor que \"{0}\" para una base de datos de agrupamiento"},
        {"MAXLOGFILES_LLIMIT",       "El número máximo de archivos redo log no puede ser menor que \"{0}\" para la configuración del archivo de control actual"},
        {"MAXDATAFILES_LLIMIT",      "El número máximo de archivos de datos no puede ser menor que \"{0}\" para una base de datos de agrupamiento"},
        {"MAXLOGFILES_ULIMIT",       "El número máximo de archivos redo log no puede ser menor que \"{0}\""}, 

        // Titles
        {"CREATION_OPTION_TITLE",           "Opciones de Creación"},
        {"CLONE_DATAFILES_TITLE",            "Ubicación del Archivo de Datos de Plantilla"},

        // Description
        {"CREATION_OPTION_PAGE_DESC",       "Seleccione las opciones de creación de base de datos:"},

        // Labels
        {"CREATE_DATABASE",                 "Crear Base de Datos"},
        {"SAVE_AS_TEMPLATE",                "Guardar como Plantilla de Base de Datos"},
        {"INSTALL_SAMPLE_SCHEMAS",          "Instalar Esquemas de Ejemplo"},
        {"TEMPLATE_NAME",                   "Nombre:"},
        {"TEMPLATE_DESC",                   "Descripción:"},
        {"GENERATE_SCRIPTS",                "Generar Archivos de Comandos de Creación de Bases de Datos"},
        {"SCRIPTS_DEST_DLG_TITLE",          "Directorio de Destino de Archivos de Comandos"},
        {"SCRIPTS_DEST_DLG_DESC",           "Seleccione el directorio en el que se guardarán los archivos de comandos de creación de base de datos:"},

        {"SCRIPTS_DESTINATION",        "Directorio de\nDestino:"},


        // Titles
        {"NET_CONF_PAGE_TITLE",             "Configuración de Red"},
        {"LISTENER_TAB_TITLE",              "Listeners"},
        {"LISTENER_CONF_DESC",              "Seleccione los listeners para los que desea registrar esta base de datos:"},
        {"REG_ALL_LISTENERS",               "Registrar esta base de datos con todos los listeners"},
        {"CONF_SELECTED_LISTENERS",         "Registrar esta base de datos sólo con los listeners seleccionados"},
        {"AVAIL_LISTENERS",                 "Listeners Disponibles"},
        {"SELECTED_LISTENERS",              "Listeners Seleccionados"},
        {"DS_TAB_TITLE",                    "Servicio de Directorios"},
        {"DS_REG_QUESTION",                 "¿Desea registrar esta base de datos con el servicio de directorios?"},
        {"DS_UN_REG_QUESTION",              "La base de datos está registrada con el servicio de directorios. ¿Desea anular el registro de la base de datos?"},
        {"DS_REG_CREDENTIALS_QUESTION",     "Proporcione un DN (nombre distinguido) de usuario y una contraseña para registrar la base de datos con el servicio de directorios."},
        {"DS_UN_REG_CREDENTIALS_QUESTION",  "Proporcione un DN (nombre distinguido) de usuario y una contraseña para anular el registro de la base de datos con el servicio de directorios."},
        {"DS_NO_REG_RADIO",                 "No, no registrar la base de datos"},
        {"DS_YES_REG_RADIO",                "Sí, registrar la base de datos"},
        {"DS_KEEP_REG_RADIO",               "No, mantener la base de datos registrada"},
        {"DS_UN_REG_RADIO",                 "Sí, anular el registro de la base de datos"},
        {"DS_USER_NAME",                    "DN de Usuario"},
        {"DS_PASSWORD_NAME",                "Contraseña:"},
        {"DS_REG_DB_DESC",                  "Esto permitirá a las máquinas cliente conectarse a esta base de datos sin necesidad de ningún archivo de nomenclatura local (tnsnames.ora) y también podrán utilizar la función Seguridad de Usuario de Empresa que forma parte de ASO."},
        {"DS_UN_REG_DB_DESC",               "En este caso, los clientes deberán disponer de un archivo de nomenclatura local (tnsnames.ora) para conectarse a esta base de datos."},

        // Titles
        {"VARIABLES_BUTTON",                "Variables de Ubicación de Archivos..."},
        {"VARIABLES_DLG_TITLE",             "Variables de Ubicación de Archivos"},
        {"VARIABLES_DLG_DESC",              "Las variables se utilizan para especificar las ubicaciones de archivos con parámetros para los archivos de datos, archivos de control, redo logs y cualquier otro tipo de archivo que utilice la base de datos. \n\nPor ejemplo, un archivo de control se puede especificar como\n    {ORACLE_BASE}/oradata/{DB_NAME}/control01.ctl"},

        // Labels for table
        {"VARIABLE_COL_HEADER",             "Variable"},
        {"VALUE_COL_HEADER",                "Valor"},
        {"BROWSE_COL_HEADER",               "Examinar"},

        // Titles
        {"TEMPLATE_MGMT_PAGE_TITLE",         "Gestión de Plantillas"},

        // Description
        {
        "TEMPLATE_MGMT_PAGE_DESC",         "Seleccione la operación de gestión de plantillas que desea realizar:"},

        // Buttons
        {"CREATE_TEMPLATE",                 "Crear una plantilla de base de datos"},
        {"FROM_TEMPLATE",                   "De una plantilla existente"},
        {"FROM_DB",                         "De una base de datos existente (sólo estructura)"},
        {"FROM_DB_DESC",                    "La plantilla contendrá información estructural sobre la base de datos origen, incluidas las opciones de la base de datos, los tablespaces, los archivos de datos y los parámetros de inicialización especificados en la base de datos origen. Los esquemas definidos por el usuario y sus datos no formarán parte de la plantilla creada."},
        {"FOR_CLONE_TEMPLATE",              "De una base de datos existente (estructura y datos)"},
        {"FOR_CLONE_TEMPLATE_DESC",         "La plantilla contendrá la información estructural y los archivos de datos físicos especificados en la base de datos origen. Las bases de datos creadas con dicha plantilla serán idénticas a la base de datos origen. Los esquemas definidos por el usuario y sus datos no formarán parte de la plantilla."},
        {"DELETE_TEMPLATE",                 "Suprimir una plantilla de base de datos"},

        // Title
        {"TEPLATE_PROPERTIES_PAGE_TITLE",   "Propiedades de la Plantilla"},
        {"TEPLATE_PROPERTIES_PAGE_DESC",    "Especifique el nombre y la descripción de la plantilla que desea crear:"},

        // Description
        {"DATAFILE_DESC",                       "Especifique un nombre para el archivo que contendrá los archivos de datos utilizados en la plantilla en formato comprimido:"},
        {"CLONE_DATAFILE_DESC",     "El archivo de datos de plantilla \"{0}\" especificado en la plantilla no existe. Especifique una nueva ubicación del archivo de datos de plantilla:"},
        {"DATAFILE_DESC_LABEL",     "Archivo de datos de plantilla:"},

        // Title
        {"SOURCE_DB_PAGE_TITLE",   "Base de datos origen"},

        // Description
        {"CLONE_SOURCE_DB_DESC",
        "Seleccione la base de datos de la que desee crear la plantilla. La base de datos debe estar en esta máquina.\nNota: La base de datos origen se cerrará durante la creación de la plantilla.\n\n"},
        {"FROM_DB_TMPLT_SOURCE_DB_DESC",    
        "Seleccione la base de datos de la que desee crear la plantilla. La base de datos puede ser local o residir en una máquina remota.\n\nEspecifique un usuario con el rol de DBA"},
        {"FROM_DB_TMPLT_SOURCE_DB_NOTE",       
        "Consejo: Si el servicio de red de Oracle no está configurado para este directorio raíz de Oracle, se puede especificar el servicio con el formato <host>:<puerto>:<sid>. Por ejemplo: orange:1521:orcl"},

        // Labels
        {"SOURCE_DB_USER",                  "Usuario:"},
        {"SOURCE_DB_PASSWORD",              "Contraseña:"},
        {"CLONE_SOURCE_INSTANCE_LABEL",     "Instancia de base de datos:"},
        {"FROM_DB_TMPLT_INSTANCE_LABEL",    "Servicio:"},

        {"CANCEL_OPERATION_PROGRESS", "¿Seguro que desea parar el progreso de la operación \"{0}\"?"},

        // Title
        {"DATABASES_PAGE_TITLE",          "Base de Datos"},

        // Description
        {"AVAILABLE_INSTANCES",          "Base de Datos:"},
        {"DELETE_DATABASE_DESC_STRING_WITHOUT_PSWD",        "Seleccione la base de datos que desea suprimir. Se suprimirán todos los archivos de base de datos."},
        {"DELETE_DATABASE_DESC_STRING",        "Seleccione la base de datos que desea suprimir y especifique un usuario con el privilegio del sistema SYSDBA. Se suprimirán todos los archivos de base de datos."},
        {"DELETE_DATABASE_DESC_STRING_OPS",         "Seleccione la instancia de la base de datos que desea suprimir y especifique un usuario con el privilegio de sistema SYSDBA. Se suprimirán todos los archivos de base de datos."},
        {"DATAFILE_LOC",                 "Archivos de Datos"},
        {"CONFIGURE_DESC_STRING_WITHOUT_PSWD",     "Seleccione la base de datos que desea configurar:"},
        {"CONFIGURE_DESC_STRING",     "Seleccione la base de datos para la que desea configurar opciones y especifique un usuario con el rol DBA:"},
    
        // ==================================
        // Picking init file
                
        {"FILE_LOCATOR_DESC", "Las operaciones seleccionadas necesitan que se reinicie la base de datos. Para iniciar la base de datos, Oracle necesita el archivo de parámetros de inicialización (pfile). Acepte el archivo recomendado o examine los directorios."},
        {"SPFILE_LOCATOR_DESC", "Las operaciones seleccionadas necesitan que se reinicie la base de datos."},
        {"RESTART_QUERY", "¿Desea que el Asistente de Configuración de Bases de Datos reinicie la base de datos? Puede seleccionar 'No' si desea reiniciar más adelante y de forma manual la base de datos."},
        {"INIT_FILE_NAME_LABEL", "Nombre de Archivo"},
        {"FILE_NOT_EXIST_ERROR", "El archivo especificado no existe. Busque un archivo válido."},
        {"FILE_LOCATOR_TITLE", "Encontrar Archivo de Inicialización"},
        {"RESTART_TITLE", "Reiniciar Base de Datos"},
        {"DETECT_OPTION", "Recuperando información de la instancia seleccionada..."}, 
        
        // ==================================
        // summary
        {"SUMMARY_TEMPLATE_DESC", "Detalles de la plantilla para las operaciones:"},
        
        
        {"FILE_DESTINATIONS_TITLE", "Ubicación de los archivos relacionados con la base de datos"},
        {"FILE_DESTINATIONS_DESC", "Especifique si desea convertir todas las ubicaciones de archivos relacionados con la base de datos a Oracle Flexible Architecture (OFA) o mantener las ubicaciones de los archivos en la plantilla."},
        {"CONVERT_TO_OFA_FILE_DESTINATIONS", "Convertir las ubicaciones de archivos para utilizar la estructura OFA"}, 
        {"OFA_FILE_DESTINATIONS_DESC", "La ubicación de los archivos en la plantilla se convertirá a OFA. Se recomienda convertir las ubicaciones de los archivos a OFA si la máquina en la que desea crear una base de datos con esta plantilla no tiene la misma estructura de directorios."}, 
        {"DO_NOT_CONVERT_FILE_DESTINATIONS", "Mantener las ubicaciones de los archivos"},
        {"DO_NOT_CONVERT_FILE_DESTINATIONS_DESC", "La ubicación de los archivos en la plantilla será idéntica a la ubicación de los archivos utilizados en la base de datos origen.\nPodrá utilizar esta plantilla para la creación de una base de datos en una máquina con una estructura de directorios similar a la de la máquina origen. Si la estructura de directorios es diferente, tendrá que cambiar las ubicaciones de los archivos en la plantilla."},
         {"PASSWORDS_CONFIG_BUTTON",            "Configurar Contraseñas..."}, 
             {"PASSWORDS_DIALOG_TITLE",             "Configuración de Contraseñas"}, 
             {"PASSWORDS_DIALOG_DESC",              "Todas las cuentas de usuario de la base de datos se han bloqueado. Para desbloquear las cuentas de usuario, conéctese como SYSDBA. Asegúrese de restablecer la contraseña por defecto después de desbloquear la cuenta de usuario para eliminar cualquier riesgo para la seguridad."}, 
             {"USER_NAME_LABEL",                     "Usuario"}, 
             {"PASSWORD_LABEL",                     "Contraseña"}, 
             {"PASSWORD_CONFIRM_LABEL",             "Confirmar Contraseña"}, 
             {"LOCK_LABEL",                         "Bloquear"}, 
             {"EXPIRE_LABEL",                       "Forzar Vencimiento"}, 
            {"ALERT_TITLE",                                   "Alerta del Asistente de Configuración de Bases de Datos"}, 
            {"INSUFFICIENT_LARGE_POOL",                        "Se requiere un tamaño mínimo de conjunto grande de {0} KB."}, 
            {"INSUFFICIENT_REPLI_SHARED_POOL",                 "Se requiere un tamaño mínimo de conjunto compartido de {0} MB para el soporte de Replicación Avanzada."}, 
            {"INSUFFICIENT_SPATIAL_SHARED_POOL",               "Se requiere un tamaño mínimo de conjunto compartido de {0} MB para el soporte de Oracle Spatial."}, 
            {"INSUFFICIENT_IM_SHARED_POOL",                 "Se requiere un tamaño mínimo de conjunto compartido de {0} MB para el soporte de Oracle Intermedia."}, 
            {"INSUFFICIENT_JSERVER_SHARED_POOL",               "Se requiere un tamaño mínimo de conjunto compartido de {0} MB para que Java utilice esta configuración de base de datos."}, 
            {"INSUFFICIENT_DISK_SPACE",                "No hay suficiente espacio libre en disco para crear la base de datos. Necesita al menos {1} KB en {0}. ¿Desea continuar?"}, 
            {"INVALID_DBNAME_1",                               "El nombre de la base de datos debe tener entre 1 y 8 caracteres."}, 
            {"INVALID_DBNAME_2",                      "Nombre de base de datos no válido. El nombre de la base de datos debe empezar por un carácter alfabético."}, 
            {"INVALID_DBNAME_3",                      "Nombre de base de datos no válido. El nombre de la base de datos sólo puede incluir caracteres alfabéticos, números o los caracteres '_', '#' o '$'."}, 
            {"INVALID_DBDOMAIN_1",                             "El nombre de dominio de la base de datos debe tener entre 0 y 128 caracteres."}, 
            {"INVALID_DBDOMAIN_2",                    "Nombre de dominio de base de datos no válido. El nombre de dominio de la base de datos debe empezar por un carácter alfabético."}, 
            {"INVALID_DBDOMAIN_3",                    "Nombre de dominio de base de datos no válido. El nombre de dominio de la base de datos sólo puede incluir caracteres alfabéticos, números o los caracteres '.', '_', '#' o '$."}, 
            {"INVALID_SID_1",                                    "El nombre del SID debe tener una longitud de 1 a {0} caracteres alfanuméricos."}, 
            {"INVALID_SID_2",                                     "El nombre del SID sólo puede tener caracteres alfanuméricos y debe empezar con un carácter alfabético."}, 
            {"DATAFILE_EXISTS",                  "El archivo de datos {0} ya existe. Debe especificar otro nombre de archivo."}, 
            {"INVALID_DIR",                         "Directorio no válido: {0}."}, 
            {"NO_WRITE_PERMISSION",                            "No se ha podido escribir en los siguientes archivos. Compruebe los permisos asociados."}, 
            {"SID_EXISTS",            "Puede que ya exista un servicio de Oracle con el identificador del sistema. Debe suprimir la base de datos y los archivos actuales o asignar un nuevo nombre al identificador del sistema para la base de datos que desea crear."}, 
            {"PASS_CHANGE_NOTE",                     "Nota: Todas las cuentas de base de datos, excepto SYS, SYSTEM, DBSNMP y SYSMAN, están bloqueadas. Haga clic en el botón Gestión de Contraseñas para ver una lista completa de cuentas bloqueadas o para gestionar las cuentas de base de datos. Desde la ventana Gestión de Contraseñas, desbloquee sólo las cuentas que desea utilizar. Oracle Corporation recomienda que se cambien las contraseñas por defecto inmediatamente después de desbloquear la cuenta."}, 
            {"PASS_CHANGE_NOTE_NO_EM",               "Nota: Todas las cuentas de base de datos, excepto SYS y SYSTEM, están bloqueadas. Haga clic en el botón Gestión de Contraseñas para ver una lista completa de cuentas bloqueadas o para gestionar las cuentas de base de datos. Desde la ventana Gestión de Contraseñas, desbloquee sólo las cuentas que desea utilizar. Oracle Corporation recomienda que se cambien las contraseñas por defecto inmediatamente después de desbloquear la cuenta."}, 
            {"CHANGE_PASS_BTN",            "Gestión de Contraseñas..."}, 
            {"EXIT_BUTTON",                "Salir"},  
            {"TEMPLATE_LOAD_MSG",          "Cargando plantilla de la base de datos. Espere..."}, 
            {"ADDTNL_DB_CONFIG_BTN",       "Componentes de Base de Datos Estándar..."}, 
            {"DATABASE_CONTENT_NOTE",      "Los componentes que aparecen desactivados no están instalados o dependen de componentes que no están seleccionados."}, 
            {"ADDTNL_DB_CONFIG_DLG_TITLE", "Componentes de Base de Datos Estándar"}, 
            {"ADDTNL_DB_CONFIG_DLG_DESC",  "Seleccione los componentes de base de datos estándar que desea configurar para utilizarlos en la base de datos. Oracle recomienda que siempre instale estos componentes en la base de datos. Si anula la selección de estos componentes, puede que ya no pueda seleccionar algunos componentes de la página anterior."}, 
            {"REQD_USERS_PSWD_DLG_TITLE",     "Contraseñas para los usuarios necesarios"},  
            {"REQD_USERS_PSWD_DLG_DESC",      "Introduzca las contraseñas para los siguientes usuarios de la base de datos:"}, 
            {"EDIT_DATA_FILE_DLG_TITLE",       "Editar Archivo de Datos"}, 
            {"ADD_DATA_FILE_DLG_TITLE",       "Agregar Archivo de Datos"}, 
            {"CREATE_TABLESPCE_DLG_TITLE",     "Crear Tablespace"},
            {"CREATE_DATAFILE_DLG_TITLE",      "Crear Archivo de Datos"},
            {"CREATE_ROLLBACK_SEGMENT_DLG_TITLE",  "Crear Segmento de Rollback"},
            {"CREATE_REDO_LOG_GROUP_DLG_TITLE",  "Crear Grupo de Redo Logs"},
             {"TOTAL_MEMORY_NOTE",    "El tamaño total de la memoria incluye {0} MB de tamaño del proceso de Oracle y los valores por defecto para los parámetros vacíos, si los hay."}, 
             {"ORACLE_PROCESS_SIZE",    "Tamaño del Proceso de Oracle:"}, 
             {"CUSTOMIZE_OPTION",             "Personalizar..."},
             {"CUSTOMIZE_DIALOG_TITLE", "Personalizar {0}"},
             {"SECURITY_INFO",    "Por motivos de seguridad, debe especificar contraseñas para las siguientes cuentas de usuario en la nueva base de datos."},
             {"CHANGE_PWDS", "Cambiar Contraseñas"},
             {"SERVICES_DATABASE_PAGE_DESC",     "Seleccione una base de datos de agrupamiento para agregar, modificar o suprimir servicios."},
        
        {"NLS_LANGUAGE_LABEL", "Idioma por Defecto:"}, 
        {"NLS_TERRITORY_LABEL", "Formato de Fecha por Defecto:"}, 
        
            {"STAR_TRANSFORMATION_NOTE", "La opción Transformación Estrella Activada determina si se aplicará una transformación de consulta basada en costos a las consultas estrella."}, 
            {"STAR_TRANSFORMATION_LABEL", "Transformación Estrella Activada:"}, 
        {"OPEN_CURSORS_DESC", "Especifique el número máximo de cursores abiertos (en áreas SQL privadas) que una sesión puede tener al mismo tiempo."}, 
        {"OPEN_CURSORS_LABEL", "Cursores Abiertos:"}, 
        {"SESSIONS_DESC", "Especifique el número máximo de sesiones que se pueden crear en el sistema."}, 
        {"SESSIONS_LABEL", "Sesiones:"}, 
        {"PROCESSES_DESC", "Especifique el número máximo de procesos de usuario del sistema operativo que se pueden conectar a esta base de datos de forma simultánea. El valor de este parámetro debe ser 6 o superior (5 para los procesos en segundo plano más 1 por cada proceso de usuario)."}, 
        {"PROCESSES_LABEL", "Procesos:"},
        
        // ==========================================
        // OMF and file locations
		{"OMF_TAB_TITLE", "OMF"},
        {"FILE_LOCATIONS_TAB_DESC", "Al utilizar las ubicaciones de Oracle Managed Files se simplificará en gran medida la administración de la base de datos. Oracle creará y suprimirá automáticamente los archivos de base de datos según sea necesario para las áreas de recuperación de flash y bases de datos especificadas."}, 
        {"DB_RECOVERY_FILE_DEST_LABEL", "Área de Recuperación de Flash"},
		{"DB_RECOVERY_FILE_SIZE_NOTE", "El parámetro de tamaño del archivo de recuperación de la base de datos determina la cantidad de espacio asignado al área de recuperación."},
        {"DB_RECOVERY_FILE_SIZE_LABEL", "Tamaño del Área de Recuperación de Flash"}, 
        {"DB_CREATE_FILE_DEST_LABEL", "Área de Base de Datos"}, 
		{"DB_CREATE_ONLINE_LOG_DEST_NOTE", "Se recomienda que los archivos redo log en línea y los archivos de control se escriban en varias ubicaciones situadas en diferentes discos para proporcionar una mayor tolerancia ante fallos."},
        {"DB_CREATE_ONLINE_LOG_DEST_LABEL", "Destinos de Archivos Redo Log y Archivos de Control"}, 
        
        
                {"STORAGE_OPTIONS_TITLE", "Opciones de Almacenamiento"}, 
                {"STORAGE_OPTIONS_DESC", "Seleccione el mecanismo de almacenamiento que desea utilizar para la base de datos."}, 
                {"FILE_SYSTEM", "Sistema de Archivos"}, 
                {"FILE_SYSTEM_DESC", "Utilice el sistema de archivos para el almacenamiento en la base de datos."}, 
                {"ORACLE_STORAGE_MANAGER", "Gestión de Almacenamiento Automatizada (ASM)"}, 
                {"ORACLE_STORAGE_MANAGER_DESC", "La gestión de almacenamiento automatizada simplifica la administración de almacenamiento de la base de datos y optimiza el diseño de la misma para el rendimiento de E/S. Para utilizar esta opción, debe proporcionar un juego de discos para crear un grupo de discos de ASM o especificar un grupo de discos de ASM existente."}, 
                {"RAW_DEVICES", "Dispositivos Raw"}, 
                {"RAW_DEVICES_DESC", "Las particiones o volúmenes raw pueden proporcionar el almacenamiento compartido necesario para las bases de datos Real Application Clusters (RAC) si no utiliza la Gestión de Almacenamiento Automatizada y si no está disponible un sistema de archivos de agrupamiento. Debe haber creado un dispositivo raw para cada archivo de datos, archivo de control y archivo log si desea realizar una creación en la base de datos."}, 
                {"OSM_CONFIG_TITLE", "Grupos de Discos de ASM"}, 
                {"OSM_WARNING_TITLE", "Advertencia de ASM"}, 
                {"OSM_CREATE_TITLE", "Crear Instancia de ASM"}, 
                {"OSM_MODIFY_TITLE", "Modificar Instancia de ASM"}, 
                {"OSM_CREATE_INFO", "Para utilizar la gestión de almacenamiento automatizada (ASM), necesita tener una instancia de ASM en ejecución en la máquina. No hay ninguna instancia de ASM ejecutándose en esta máquina. Utilice esta página para especificar los parámetros para una nueva instancia de ASM que se creará cuando haga clic en Siguiente."}, 
                {"OSM_CREATE_INFO_2", "Los valores por defecto para crear una instancia de ASM funcionan para la mayoría de las instalaciones. Si desea realizar cambios en los valores por defecto, utilice el botón Parámetros de ASM."}, 
                {"OSM_DOWN_INFO", "DBCA ha detectado una instancia de ASM configurada en esta máquina, pero no está activa ni en ejecución. Para utilizar ASM como opción de almacenamiento, necesita una instancia de ASM activa y en ejecución. Haga clic en el botón 'Iniciar' para iniciar la instancia de ASM."}, 
                {"OSM_CONFIG_DESC", "ASM se está ejecutando con los siguientes parámetros."}, 
                {"OSM_DG_SELECTION_DESC", "Seleccione uno o más grupos de discos para utilizarlos como almacenamiento para la base de datos. Puede seleccionar crear un nuevo grupo de discos o agregar discos a un grupo de discos existente."}, 
                {"OSM_CREATE_LABEL", "Crear"}, 
                {"OSM_PARAMETERS", "Parámetros de ASM"}, 
                {"OSM_PROPERTIES", "Propiedades de Gestión de Almacenamiento Automatizada: "}, 
                {"OSM_CREDENTIALS", "Credenciales de ASM"}, 
                {"OSM_CREDENTIALS_DESC", "La nueva instancia de ASM tiene su propio usuario SYS para la gestión remota. Especifique la contraseña para ese usuario."}, 
                {"OSM_PARAMETERS_DESC", "Seleccione el tipo de archivo de parámetros que desea utilizar para la nueva instancia de ASM."}, 
                {"OSM_USEDB_CREDENTIALS", "Usar Contraseña SYS Especificada para la Base de Datos"}, 
                {"OSM_SPECIFIC_CREDENTIALS", "Especificar Contraseña SYS Específica de ASM"}, 
                {"ALL_OSM_PARAMS_LABEL", "Parámetros de ASM..."}, 
                {"CREATE_OSM_LABEL", "Crear ASM..."}, 
                {"OSM_CREATE_CONFIRMATION", "DBCA creará e iniciará la instancia de ASM. Después de iniciarla, podrá crear grupos de discos que se utilizarán como almacenamiento para la base de datos."}, 
                {"STARTUP_OSM_LABEL", "Iniciar ASM"}, 
                {"OSM_STATUS_LABEL", "Estado de Instancia de ASM:"}, 
                {"OSM_STARTED", "Iniciada"}, 
                {"OSM_SHUTDOWN", "Cerrada"}, 
                {"OSM_ORACLE_HOME", "Directorio Raíz de Oracle de ASM:"}, 
                {"OSM_DISKSTRING_DESC", "La ruta de acceso de detección de disco es un parámetro que especifica el juego de discos que están en el grupo de discos o que se puede agregar al grupo de discos. Si deja este valor en blanco, se considerarán todos los discos de una ubicación de puerto específica con los permisos adecuados."}, 
            {"OSM_MODIFY_LABEL", "Aplicar"}, 
                {"OSM_DISKSTRING_LABEL", "Ruta de Acceso de Detección de Disco:"}, 
                {"AVAILABLE_DG", "Grupos de Discos Disponibles"}, 
                {"DG_ADD_DISK", "Agregar Discos"}, 
                {"DG_NEW", "Crear Nuevo"}, 
                {"DG_NAME", "Nombre del Grupo de Discos"}, 
                {"DG_SIZE", "Tamaño (MB)"}, 
                {"DG_FREE", "Libre (MB)"}, 
            {"DG_SIZE_UNIT", "Unidad"}, 
                {"DG_REDUNDANCY", "Redundancia"}, 
            {"SIZE_GB", "Tamaño (GB)"}, 
                {"DISK_GROUP_TITTLE", "Crear Grupo de Discos"}, 
                {"DG_ADD_DISK_TITTLE", "Agregar Discos"}, 
                {"DG_NAME_LABEL", "Nombre del Grupo de Discos:"}, 
                {"DG_HIGH", "Alto"}, 
                {"DG_NORMAL", "Normal"}, 
                {"DG_EXTERNAL", "Externo"}, 
                {"DG_MEMBER_DISKS", "Seleccionar Discos Miembros"}, 
                {"DG_SHOW_CANDIDATES", "Mostrar Candidatos"}, 
            {"DG_SHOW_ALL", "Mostrar Todo"}, 
                {"DG_SHOW_MEMBERS", "Mostrar Miembros"}, 
                {"DG_DISK_PATH", "Ruta de Acceso de Disco"}, 
                {"DG_HEADER_STATUS", "Estado de la Cabecera"}, 
                {"DG_OSM_DISK_NAME", "Nombre de ASM"}, 
                {"DG_FAILURE_GROUP", "Grupo de Fallos"}, 
                {"DG_FORCE", "Forzar"}, 
            {"DISK_STRING_NOTE", "Nota: Si no visualiza los discos que cree que deben estar disponibles, puede que necesite cambiar la ruta de acceso de detección de disco."}, 
            {"CHANGE_DISKSTRING_LABEL", "Cambiar Ruta de Acceso de Detección de Disco..."}, 
            {"CHANGE_DISKSTRING_TITLE", "Cambiar Ruta de Acceso de Detección de Disco"}, 
            {"CHANGE_DISKSTRING_NOTE", "Si cambia la ruta de acceso de detección de disco, se verán afectados TODOS los grupos de discos."}, 
            {"OSM_CREATION_WAIT", "Creación de Instancia de ASM...\n\n"}, 
                {"OSM_CREATION_WAIT_TITTLE", "Creación de ASM"}, 
                {"DG_CREATION_WAIT", "Creación de Grupo de Discos de ASM...\n\n"}, 
                {"DG_ADD_DISK_WAIT",   "Agregando discos al grupo de discos...\n\n"}, 
                {"DG_CREATE_ALTER_WAIT_TITTLE", "Grupo de Discos de ASM"}, 
            {"SELECT_FROM_DISKGROUPS", "Seleccionar Grupo de Discos"}, 
            {"SHARED_SERVER_DESC", "La opción Servidores Compartidos especifica el número de procesos de servidor que desea crear al iniciar una instancia."}, 
            {"SHARED_SERVER_LABEL", "Servidor Compartido:"}, 
            
        {"DATABASE_AREA_TITLE", "Ubicaciones de Archivos de Base de Datos"},
        {"DATABASE_RECOVERY_AREA_TITLE", "Configuración de Recuperación"},
        {"FILE_LOCATIONS_DESC", "Especifique las ubicaciones en las que desea crear los archivos de base de datos:"},
        {"RECOVERY_PAGE_DESC", "Seleccione las opciones de recuperación para la base de datos:"},
            {"TEMPALTE_LOCATIONS_OPTION", "Usar Ubicaciones de Archivos de Base de Datos de Plantilla"},
            {"VIEW_DETAILS_LABEL", "Ver Detalles..."},
            {"VIEW_DETAILS_TITLE", "Ver Detalles"},
            {"DATABASE_AREA_OPTION", "Usar Ubicación Común para Todos los Archivos de Base de Datos"},
            {"USE_OMF", "Usar Oracle Managed Files"},
            {"RECOVERY_AREA_OPTION", "Especificar Área de Recuperación de Flash"},
            {"DATABASE_AREA",  "Área de Base de Datos:"},
            {"DATABASE_FILE_LOCATION",  "Ubicación de Archivos de Base de Datos:"},
            {"DATABASE_DEST_LABEL",     "Ubicación de Archivos de Base de Datos"},
            {"RECOVERY_AREA", "Área de Recuperación de Flash:"},
            {"RECOVERY_AREA_SIZE", "Tamaño del Área de Recuperación de Flash:"},
            {"DATABASE_AREA_DESC",  "Si desea especificar ubicaciones diferentes para cualquier archivo de base de datos, seleccione una de las opciones anteriores y utilice la página Almacenamiento para especificar cada ubicación."},
            {"RECOVERY_AREA_DESC", "Se utiliza como valor por defecto para todas las operaciones de copia de seguridad y recuperación y también es necesario para la copia de seguridad automática con Enterprise Manager. Oracle recomienda que los archivos de base de datos y de recuperación se ubiquen en discos físicamente diferentes para obtener mayor rendimiento y protección de los datos."},
            {"MULTIPLEX_REDO", "Multiplexar Archivos Redo Log y Archivos de Control..."}, 
            {"MULTIPLEX_REDO_TITLE", "Multiplexar Archivos Redo Log y Archivos de Control"}, 
        {"ENABLE_BACKUP", "Activar Copia de Seguridad Diaria"}, 
        {"ENABLE_BACKUP_DESC", "Especifique la planificación de copia de seguridad y las credenciales del host."}, 
        {"START_TIME", "Hora de Inicio de Copia de Seguridad:"}, 
        {"ENABLE_ARCHIVE_MODE",  "Activar Archivado"},
            {"EDIT_ARCHIVE_PARAMETERS", "Editar Parámetros de Modo de Archivado..."},
            {"EDIT_ARCHIVE_PARAMS_TITLE",  "Editar Parámetros de Modo de Archivado"},
            {"AUTOMATIC_ARCHIVAL", "Archivado Automático"},
            {"ARCHIVE_LOG_FORMAT", "Formato de Archivo Archive Log"},
            {"ARCHIVE_LOG_DEST_LABEL",  "Destinos de Archive Log"},
        {"ARCHIVE_LOG_DESC", "Si ha especificado un área de recuperación de flash, los archive log se colocarán en dicha área. Si especifica destinos adicionales, éstos también se utilizarán, junto con el área de recuperación de flash. Se recomienda escribir los archivos archive log en varias ubicaciones de los distintos discos."}, 
            {"AM_LABEL", "AM"},
            {"PM_LABEL", "PM"},
            {"MANAGEMENT_OPTIONS_TITLE", "Opciones de Gestión"},
            {"EM_INFO", "Cada base de datos Oracle se puede gestionar de forma central con Oracle Enterprise Manager Grid Control o localmente con Oracle Enterprise Manager Database Control. Seleccione la opción de gestión que desea utilizar para esta base de datos."},
            {"EM_CONFIGURE_OPTION", "Configurar Base de Datos con Enterprise Manager"},
        {"CENTRAL_MODE", "Usar Grid Control para Gestión de Base de Datos"}, 
        {"SELECT_OMS", "Seleccionar Servicio de Gestión"}, 
        {"NO_AGENTS_FOUND",   "No se han encontrado agentes          "},
        {"LOCAL_MODE", "Usar Database Control para Gestión de Base de Datos"}, 
        {"ENABLE_EMAIL", "Activar Notificaciones de Correo Electrónico"}, 
        {"SMTP_SERVER", "Servidor de Correo Saliente (SMTP):"}, 
        {"EMAIL_ADDRESS",       "Dirección de Correo Electrónico:"}, 
            {"EM_WARNING", "No está disponible la gestión a través de Enterprise Manager porque no hay ningún agente central en esta máquina y la plantilla seleccionada no incluye un repositorio de Enterprise Manager."},
        {"SAME_PASSWORDS", "Usar la Misma Contraseña para Todas las Cuentas"}, 
        {"DIFFERENT_PASSWORDS", "Usar Contraseñas Diferentes"}, 
                {"DB_START_WAIT_TITLE", "Iniciar Base de Datos de Agrupamiento"}, 
                {"DB_START_WAIT",   "Iniciando base de datos de agrupamiento \"{0}\" y las instancias \"{1}\" en curso...\n\n"}, 
            {"DB_AND_SVCS_START_WAIT_TITLE", "Iniciar Base de Datos de Agrupamiento y Servicios de HA"}, 
            {"DB_AND_SVCS_START_WAIT",   "Iniciando instancias de la base de datos de agrupamiento \"{0}\" y servicios de HA \"{1}\" en curso...\n\n"}, 
                
    };

}

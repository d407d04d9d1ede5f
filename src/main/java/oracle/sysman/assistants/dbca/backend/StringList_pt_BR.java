/*
 * Supplies Brazilian Portuguese display text for database creation, cloning, deletion and
 * configuration steps, keyed by fixed identifiers such as step names, progress-bar captions,
 * summary table headings and operation descriptions. The class extends ListResourceBundle, so the
 * standard ResourceBundle lookup picks it for the pt_BR locale and asks getContents for the
 * key/value pairs, falling back to less specific bundles for any key missing here. Some values
 * carry numbered placeholders {0}, {1} and {2} together with escaped double quotes, so callers
 * must supply the arguments in that order. Keys must match the ones the rest of the program
 * requests, and only the values are translated.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

/**
 * A ListResourceBundle that contains the strings used by DBCA.
 */
public class StringList_pt_BR extends ListResourceBundle
{
  /**
   * The content to be localized.
   */
  public Object[][] getContents()
  {
    // Returns the static contents array itself, not a copy, so a caller that writes into it
    // changes the table for every later use of this class. ListResourceBundle reads each row as a
    // two-element pair, with a String key first and its value second. A null key or value makes
    // the bundle fail with a NullPointerException when it builds its lookup table. If a key
    // appeared twice, the later row would replace the earlier one in that table. To add a string,
    // append a row such as { "NEW_KEY", "Texto" } inside the translatable block.
    return contents;
  }

  // @BEGIN_TRANSLATABLE_CONTENT
  // Add your translation in the table below
  
  static final Object[][] contents = {
    // Database creation steps
    { "DB_ENTRY_NAME",           "Criando e iniciando a instância Oracle" },
    { "DB_CREATE_FILES_NAME",    "Criando arquivos de banco de dados" },
    { "DB_CATALOG_NAME",         "Criando views de dicionário de dados" },

    { "VIR_NAME",                "Oracle Visual Information Retrieval" },
    { "VIR_OPR_NAME",            "Adicionando o Oracle Visual Information Retrieval" },
    { "TS_NAME",                 "Oracle Time Series" },
    { "TS_OPR_NAME",             "Adicionando o Oracle Time Series" },
    { "REPLICATION_NAME",        "Replicação Avançada Oracle" },
    { "REPLICATION_OPR_NAME",    "Adicionando a Replicação Avançada" },
    { "SQL_HELP_NAME",           "Ajuda do SQL*Plus" },
    { "SQL_HELP_OPR_NAME",       "Adicionando Ajuda do SQL*Plus" },
    { "CUSTOM_SCRIPT_NAME",      "Executando Scripts Personalizados" },
    { "POST_DB_CREATION_NAME",   "Concluindo Criação de Banco de Dados" },
    { "POST_DB_CONFIGURE_NAME",  "Concluindo Configuração de Banco de Dados"},
    { "PRE_DB_CONFIGURE_NAME",   "Preparando para Configurar Banco de Dados"},



    // progress bar messages
    { "CREATION_PROGRESS_MESSAGE",     "Criação de banco de dados" },
    { "ADD_INSTANCE_PROGRESS_MESSAGE", "Adicionando instância" },
    { "SCRIPT_GEN_PROGRESS_MESSAGE",   "Geração de script para criação de banco de dados" },
    { "CLONE_DATA_GATHERING",          "Reunindo informações do banco de dados de origem" },
    { "CLONE_DATA_JARRING",            "Transformando arquivos de dados em arquivos .jar" },
    { "CLONE_RMAN_COMPRESSION",        "Arquivos de dados (Backup)" },
    { "CLONE_TEMPLATE_FILE_GEN",       "Criando arquivo de gabarito" },
    { "CLONE_TEMPLATE_GEN_MESSAGE",    "Geração de gabarito de clone" },
    { "CLONE_DATA_UNJARRING",          "Copiando arquivos de banco de dados" },
    { "CLONE_DB_CREATION_RMAN_RESTORE","Copiando arquivos de banco de dados" },
    { "CLONE_DB_CREATION_SETUP",       "Inicializando o banco de dados" },
    { "CLONE_DB_CREATION",             "Criando e iniciando a instância Oracle" },
    { "CLONE_DB_CREATION_MESSAGE",     "Criação de banco de dados clone" },

    // Tree Structures
    { "DATABASE_TEMPLATE", "Gabarito de Banco de Dados" },

    // Summary window messages
    { "COMMON_OPTIONS", "Opções Comuns" },
    { "OPTION_NAME", "Opção" },
    { "SELECTED", "Selecionados" },

    // Initialization parameters
    { "INITIAL_OPTIONS", "Parâmetros de Inicialização" },
    { "PARAM_NAME", "Nome" },
    { "VALUE", "Valor" },
    { "INSTANCE", "Instância" },
    { "THREAD", "Thread" },

    // Storage window messages
    { "FILENAME", "Nome do Arquivo" },

    // Parameters in storage panel of a database node
    { "SPFILE", "Arquivo de Parâmetros do Servidor" },
    { "CONTROL_FILES", "Arquivos de Controle" },
    { "CONTROLFILE", "Nome" },

    // Parameters in storage panel of a instance node
    { "TABLESPACES", "Tablespaces" },
    { "STATUS", "Status" },
    { "NAME", "Nome" },
    { "TYPE", "Tipo" },
    { "SIZE_M", "Tamanho (M)" },
    { "SIZE_K", "Tamanho (K)" },
    { "EXTENT_MANAGEMENT", "Gerenciamento de Extensões" },
    { "GROUP", "Grupo" }, 
    { "SEGMENT_MANAGEMENT", "Gerenciamento de Espaço do Segmento" },
    { "TABLESPACE", "Tablespace" },
    { "DATA_FILES", "Arquivos de Dados" },
    { "DATAFILE", "Arquivo de Dados" },
    { "REDO_LOG_GROUPS", "Grupos de Redo Log" },
    { "REDOLOG", "Redo Log" },
    { "ROLLBACK_SEGMENTS", "Segmentos de Rollback" },
    // New Database Options Messages
    { "CHAR_SETS", "Conjuntos de Caracteres" },
    { "DB_CHAR_SET", "Conjunto de Caracteres do Banco de Dados" },
    { "N_CHAR_SET", "Conjunto de Caracteres Nacionais" },
    
    // Progress messages
    { "PROGRESS_SUFFIX", "em andamento..." },
    { "CREATE_TEMPLATE_FROM_DB", "Criando um gabarito a partir do banco de dados" },
    { "SHUTDOWN_INSTANCE", "Estabelecendo conexão com o banco de dados" },
    { "DELETE_DATAFILES", "Deletando instância e arquivos de dados" },
    { "DELETE_DATAFILES_OPS", "Deletando instâncias e arquivos de dados" },
    { "UPDATE_NET_FILES_OPS", "Reconfiguração do Oracle Net" },
    { "DELETE_DATABASE_MSG", "Deleção de banco de dados" },
    { "DELETE_INSTANCE_MSG", "Deletando instância" },
    { "CONFIG_DATABASE", "Configuração de banco de dados" },

    // Operation messages
    { "SUMMARY_DESC", "Serão executadas as seguintes operações:\n" },
    { "DB_CREATION", "Um banco de dados chamado \"{0}\" será criado." },
    { "DB_CREATION_OPS", "Criar banco de dados com o nome \"{0}\"." },
    { "TEMPLATE_CREATION", "Um gabarito chamado \"{0}\" será gerado." },
    { "SCRIPT_CREATION", "Scripts de criação de banco de dados serão armazenados em \"{0}\"." },
    { "SCRIPT_CREATION_OPS", "Scripts de criação de banco de dados de cluster serão armazenados em \"{0}\"." },
    { "TEMPLATE_FROM_DB_CREATION", "Geração de gabarito \"{0}\" a partir do banco de dados de origem \"{1}\"." },
    {
      "TEMPLATE_FOR_CLONE",
      "Criação de gabarito de clone \"{0}\" a partir do banco de dados de origem \"{1}\". As informações do arquivo de dados para este gabarito de clone estarão em \"{2}\" ."
    },
    { "DB_DELETION", "Deletar o banco de dados \"{0}\"." },
    { "OPS_DB_DELETION", "Deletar o banco de dados \"{0}\" que tem as instâncias \"{1}\" configuradas nos nós \"{2}\"." },
    {
      "SINGLE_INSTANCE_OPS_DB_DELETION",
      "Deletar o banco de dados \"{0}\" que tem as instâncias \"{1}\" configuradas no nó \"{2}\"."
    },
    { "INSTANCE_ADDITION", "Adicione a instância \"{0}\" no nó \"{1}\"." },
    { "INSTANCE_DELETION", "Delete a instância \"{0}\" no nó \"{1}\"." },
    { "DB_CONFIGURE", "Configurar componentes adicionais para o banco de dados \"{0}\"." },
    { "DB_CONFIGURE_RAC", "Configurar componentes adicionais para o banco de dados \"{0}\"." },
    { "DB_CONFIGURE_REG", "Registrando o banco de dados \"{0}\" junto ao Serviço de Diretório." },
    { "DB_CONFIGURE_UNREG", "Cancelando o registro do banco de dados \"{0}\" junto ao Serviço de Diretório." },
    { "DB_CONFIGURE_MEMORY_UPDATE", "Atualizar parâmetros de memória recomendados." },
    { "DELETE_TEMPLATE", "Deletando Gabarito \"{0}\"." },

    { "COPY_JAR", "Copiando Arquivo Jar." },
    { "UPDATE_NET_FILES", "Atualizando arquivos de configuração de rede" },

    { "DATA_WAREHOUSE_DESC", "Utilize este gabarito de banco de dados para criar um banco de dados pré-configurado otimizado para data warehouse." },
    { "GENERAL_PURPOSE_DESC", "Utilize este gabarito de banco de dados para criar um banco de dados pré-configurado otimizado para uso geral." },
    { "TRANSACTION_PROCESSING_DESC", "Utilize este gabarito de banco de dados para criar um banco de dados pré-configurado otimizado para o processamento de transações." },
    { "NEW_DATABASE_DESC", "Utilize este gabarito para criar um banco de dados personalizado." },
    { "DATA_WAREHOUSE", "Data Warehouse" },
    { "GENERAL_PURPOSE", "Fins Gerais" },
    { "NEW_DATABASE", "Banco de Dados Personalizado" },
    { "TRANSACTION_PROCESSING", "Processamento da Transação" },
    { "SERVICES_CONFIG_MESSAGE", "Configurando serviços" },

    { "POST_INSTANCE_MGMT_DESC", "Concluindo o gerenciamento da instância."},

  };
  // @END_TRANSLATABLE_CONTENT

}

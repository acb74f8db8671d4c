package config

/**
 * The SIP side's configuration holder; built with no arguments (ConfigFactory).
 */
class Config

package app.voip.call

object CallModule {

    /**
     * This value is built once, when CallModule is first accessed, with CallModuleDefinition as
     * its body.
     */
    val module = s8.c_2.v(false, CallModuleDefinition, 1)

}

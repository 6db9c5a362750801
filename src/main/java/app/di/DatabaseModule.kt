package app.di

import org.koin.dsl.module

/**
 * Built once when this file initializes, from DatabaseModuleDefinition via a5.n_2.o.
 */
val DatabaseModule = module(moduleDeclaration = DatabaseModuleDefinition)

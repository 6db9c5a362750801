package app.di

import org.koin.dsl.module

/**
 * Built once when this file initializes, by passing DatabaseModuleDefinition to module.
 */
val DatabaseModule = module(moduleDeclaration = DatabaseModuleDefinition)

package qg

import fg.Mapper
import kf.Codec
import kf.Transport
import ng.ClientFactory
import ng.ConnectionFactory
import ng.Dispatcher
import ng.EventBus
import ng.PrimaryServices
import ng.Store
import ng.TokenServices
import rf.Logger
import wf.Cache

/** Types that only the app/di definitions build or resolve; nothing else in the app uses them. */
class EventDispatcher(bus: EventBus, logger: Logger)

class EventSource(dispatcher: Dispatcher, mapper: Mapper)

class StoreService(store: Store, cache: Cache)

class ServiceBridge(factory: ConnectionFactory, transport: Transport)

class ClientService(factory: ClientFactory, codec: Codec)

class Repository(tokenService: TokenServices, store: Store)

class Wrapper(api: PrimaryServices)

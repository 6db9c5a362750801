package app.di

import a5.module
import gg.Gateway
import qf.Repository
import rf.Logger
import ef.Navigator
import ag.Handler
import zf.DataMapper
import tf.Provider
import ig.Tokenizer
import fg.Mapper
import kf.Sender
import kf.Receiver
import kf.Parser
import kf.Serializer
import kf.Formatter
import kf.Channel
import kf.Transport
import kf.Codec
import kf.Buffer
import kf.Connector
import yf.Worker
import kf.Endpoint
import ag.Holder
import cg.Processor
import pf.Adapter
import kg.Builder
import nf.Listener
import uf.Source
import vf.Sink
import if_.Session
import ff.Controller
import dg.Resolver
import ig.Encoder
import wf.Cache
import sf.Reader
import eg.Writer
import mf.Timer
import lg.Scheduler
import bg.Queue
import gf.Pool
import hf.Router
import hg.Event
import qualification.Filter
import of.Registry
import xf.Monitor
import df.Factory
import jg.Limiter
import jg.Throttle
import jf.Tracker

/** Singletons registered in the root scope, all created lazily. */
val coreModule = module {
    // Because creation is lazy, the listed order does not decide construction order. `this` is the
    // resolving scope and `it` the lookup parameters, passed to each definition unchanged.
    single<Gateway> { GatewayFactory(this, it) }
    // Repository needs a UserSession, which this module does not bind.
    single<Repository> { RepositoryDefinition(this, it) }
    // Other definitions in this package inject Logger, Mapper, Transport, Codec and Cache, so
    // changing these bindings changes their inputs too.
    single<Logger> { LoggerDefinition(this, it) }
    single<Navigator> { NavigatorDefinition(this, it) }
    single<Handler> { HandlerDefinition(this, it) }
    single<DataMapper> { DataMapperDefinition(this, it) }
    single<Provider> { ProviderDefinition(this, it) }
    single<Tokenizer> { TokenizerDefinition(this, it) }
    single<Mapper> { MapperDefinition(this, it) }
    single<Sender> { SenderDefinition(this, it) }
    single<Receiver> { ReceiverDefinition(this, it) }
    single<Parser> { ParserDefinition(this, it) }
    single<Serializer> { SerializerDefinition(this, it) }
    single<Formatter> { FormatterDefinition(this, it) }
    single<Channel> { ChannelDefinition(this, it) }
    single<Transport> { TransportDefinition(this, it) }
    single<Codec> { CodecDefinition(this, it) }
    single<Buffer> { BufferDefinition(this, it) }
    single<Connector> { ConnectorDefinition(this, it) }
    single<Worker> { WorkerDefinition(this, it) }
    single<Endpoint> { EndpointDefinition(this, it) }
    single<Holder> { HolderDefinition(this, it) }
    single<Processor> { ProcessorDefinition(this, it) }
    single<Adapter> { AdapterDefinition(this, it) }
    single<Builder> { BuilderDefinition(this, it) }
    // Built by ListenerFactory; ListenerDefinition in this package is not used here.
    single<Listener> { ListenerFactory(this, it) }
    single<Source> { SourceDefinition(this, it) }
    single<Sink> { SinkDefinition(this, it) }
    single<Session> { SessionDefinition(this, it) }
    single<Controller> { ControllerDefinition(this, it) }
    single<Resolver> { ResolverDefinition(this, it) }
    single<Encoder> { EncoderDefinition(this, it) }
    single<Cache> { CacheDefinition(this, it) }
    single<Reader> { ReaderDefinition(this, it) }
    single<Writer> { WriterDefinition(this, it) }
    single<Timer> { TimerDefinition(this, it) }
    single<Scheduler> { SchedulerDefinition(this, it) }
    single<Queue> { QueueDefinition(this, it) }
    single<Pool> { PoolDefinition(this, it) }
    single<Router> { RouterDefinition(this, it) }
    single<Event> { EventDefinition(this, it) }
    single<Filter> { FilterDefinition(this, it) }
    single<Registry> { RegistryDefinition(this, it) }
    single<Monitor> { MonitorDefinition(this, it) }
    single<Factory> { FactoryDefinition(this, it) }
    single<Limiter> { LimiterDefinition(this, it) }
    single<Throttle> { ThrottleDefinition(this, it) }
    single<Tracker> { TrackerDefinition(this, it) }
}

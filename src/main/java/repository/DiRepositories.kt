/*
 * Declares seven repository classes with no body. Each takes its source, and six of them a mapper,
 * only as plain constructor parameters, not properties, so an instance keeps none of them.
 * Building one only fixes what the injection definitions must resolve.
 */
package repository

import account.AccountMapper
import certificate.CertificateMapper
import chat.ChatMapper
import datasource.ChatDataSource
import datasource.ProfileDataSource
import datasource.SessionDataSource
import document.DocumentMapper
import profile.ProfileMapper
import remote.AccountSource
import remote.CertificateSource
import remote.DocumentSource
import remote.StatusSource
import session.SessionMapper

/** Types that only the app/di definitions build or resolve; nothing else in the app uses them. */
class AccountRepository(source: AccountSource, mapper: AccountMapper)

class CertificateRepository(source: CertificateSource, mapper: CertificateMapper)

class ChatRepository(source: ChatDataSource, mapper: ChatMapper)

class DocumentRepository(source: DocumentSource, mapper: DocumentMapper)

class ProfileRepository(source: ProfileDataSource, mapper: ProfileMapper)

class SessionRepository(source: SessionDataSource, mapper: SessionMapper)

/**
 * The only one here without a mapper.
 */
class StatusRepository(source: StatusSource)

-- Tournament database (torneo) for the server stand-in: the tables and columns the app's SQL uses
-- (see ../shared/notes/protocol.md section 4). scripts/loopback-run loads it into a fresh database torneo.

DROP TABLE IF EXISTS fallos;
CREATE TABLE fallos (
  operacion VARCHAR(10) NOT NULL,   -- sumar, restar, aviso, mensaje
  juez      VARCHAR(20) NOT NULL,   -- judge number as text, or the device IP in security mode
  area      INT NOT NULL,
  round     INT NOT NULL DEFAULT 1,
  color     INT NOT NULL,           -- 1 rojo, 2 azul
  puntos    INT NOT NULL
);

DROP TABLE IF EXISTS maeare;
CREATE TABLE maeare (
  arenum INT PRIMARY KEY,
  arelfd INT NOT NULL DEFAULT 0,    -- 1: direct-winner (fallo directo) mode on
  aresit INT NOT NULL DEFAULT 0     -- 1: area active, direct-winner mode cannot be toggled
);

INSERT INTO maeare (arenum, arelfd, aresit) VALUES
  (1,0,0),(2,0,0),(3,0,0),(4,0,0),(5,0,0),(6,0,0),(7,0,0),(8,0,0),(9,0,0),(10,0,0),(11,0,0),(12,0,0),
  (13,0,0),(14,0,0),(15,0,0),(16,0,0),(17,0,0),(18,0,0),(19,0,0),(20,0,0),(21,0,0),(22,0,0),(23,0,0),(24,0,0);

-- Key/value scratch table: 'IP: <ip>' judge registrations and the 'Seguridad jueces' flag.
-- The app always deletes then inserts its rows here, so none need to exist beforehand.
DROP TABLE IF EXISTS movtemp;
CREATE TABLE movtemp (
  tmpkey VARCHAR(40) NOT NULL,
  tmpdet VARCHAR(64) NOT NULL,
  tmpusr INT NOT NULL DEFAULT 0
);
